package app.geom;

/**
 * A rectangle: its upper left corner and its size.
 */
public class Bounds {
    final double x;
    final double y;
    final double width;
    final double height;

    public Bounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Whether the point lies inside; the left and top edges count as inside. */
    public boolean contains(Point point) {
        return point.x >= x && point.x < x + width && point.y >= y && point.y < y + height;
    }
}
