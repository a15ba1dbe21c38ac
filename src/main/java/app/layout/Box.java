/*
 * A node box whose corner can move through setLocation while width and height stay as constructed;
 * its toString gives the text printed for a box.
 */
package app.layout;

/**
 * A node's box: its upper left corner and its size.
 */
public class Box {
    private double x;
    private double y;
    private double width;
    private double height;

    public Box(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double width() {
        return width;
    }

    public double height() {
        return height;
    }

    /**
     * Changes only the corner; CellAdapter.apply reads x() and y() first and passes them plus a
     * shift.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public String toString() {
        return "Box[x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "]";
    }
}
