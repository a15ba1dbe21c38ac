/*
 * Holds a fixed plane coordinate; the fields are public and final, and the getters just return
 * them.
 */
package app.geom;

/**
 * A point in the plane.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
