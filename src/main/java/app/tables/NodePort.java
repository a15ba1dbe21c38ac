package app.tables;

/**
 * A point on a node where edges may attach; it carries its own selected flag.
 */
public class NodePort {
    private final double x;
    private final double y;
    private boolean selected;

    /** Makes a port at (x, y) and adds it to the node's ports. */
    public NodePort(NodeRealizer node, double x, double y) {
        this.x = x;
        this.y = y;
        node.ports.add(this);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Whether the point lies on the port's handle. */
    boolean contains(double px, double py) {
        return Math.abs(px - x) <= Bend.HANDLE && Math.abs(py - y) <= Bend.HANDLE;
    }
}
