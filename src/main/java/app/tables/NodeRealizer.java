package app.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * The box of a node in world coordinates, with the labels and ports drawn on it.
 */
public class NodeRealizer {
    /** Never set; stays false. */
    public static boolean enabled;

    private final double x;
    private final double y;
    private final double width;
    private final double height;
    final List<NodeLabel> labels = new ArrayList<>();
    final List<NodePort> ports = new ArrayList<>();

    public NodeRealizer(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    /** Whether the point lies in the box. */
    public boolean contains(double px, double py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }
}
