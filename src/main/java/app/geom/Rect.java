package app.geom;

/**
 * A rectangle that can be tested against another one.
 */
public class Rect extends Bounds {
    public Rect(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    /** Whether the two rectangles share inner points; rectangles that only touch do not. */
    public boolean intersects(Rect other) {
        return x < other.x + other.width && other.x < x + width
                && y < other.y + other.height && other.y < y + height;
    }
}
