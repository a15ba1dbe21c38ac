package layout.core;

/**
 * A node as an {@link EdgeForce} sees it: a circle at a position, fixed or free.
 */
class ForceNode {
    private final double x;
    private final double y;
    private final double radius;
    private final boolean fixed;

    ForceNode(double x, double y, double radius, boolean fixed) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.fixed = fixed;
    }

    /** Whether the circles of two nodes overlap: their centres are closer than the radii sum. */
    static boolean overlaps(ForceNode a, ForceNode b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        double reach = a.radius + b.radius;
        return dx * dx + dy * dy < reach * reach;
    }

    double getX() {
        return x;
    }

    double getY() {
        return y;
    }

    double getRadius() {
        return radius;
    }

    boolean isFixed() {
        return fixed;
    }
}
