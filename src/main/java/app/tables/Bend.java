package app.tables;

/**
 * A bend point of an edge realizer. A selected bend is active: it is drawn as a handle.
 */
public class Bend {
    /** Half the side of the square handle drawn at an active bend, also its hit area. */
    static final double HANDLE = 3;

    private final double x;
    private final double y;
    private boolean selected;

    public Bend(EdgeRealizer owner, double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActive() {
        return selected;
    }

    /** Whether the point lies on the bend's handle. */
    boolean contains(double px, double py) {
        return Math.abs(px - x) <= HANDLE && Math.abs(py - y) <= HANDLE;
    }
}
