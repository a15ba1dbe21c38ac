package app.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * The box of a node in world coordinates, with the labels and ports drawn on it.
 */
public class NodeRealizer extends app.layout.Box {
    /** Never set; stays false. */
    public static boolean enabled;

    final List<NodeLabel> labels = new ArrayList<>();
    final List<NodePort> ports = new ArrayList<>();

    public NodeRealizer(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public double getCenterX() {
        return x() + width() / 2;
    }

    public double getCenterY() {
        return y() + height() / 2;
    }

    /** Whether the point lies in the box. */
    public boolean contains(double px, double py) {
        return px >= x() && px <= x() + width() && py >= y() && py <= y() + height();
    }
}
