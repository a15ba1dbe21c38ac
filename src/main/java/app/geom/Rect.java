package app.geom;

/**
 * A rectangle: its upper left corner and its size.
 */
public class Rect {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Whether the two rectangles share inner points; rectangles that only touch do not. */
    public boolean intersects(Rect other) {
        return x < other.x + other.width && other.x < x + width
                && y < other.y + other.height && other.y < y + height;
    }
}
