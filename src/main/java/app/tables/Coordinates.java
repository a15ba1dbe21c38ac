package app.tables;

/**
 * Where an edge end meets its node: the centre of the node's box.
 */
public class Coordinates {
    public double x(NodeRealizer node) {
        return node.getCenterX();
    }

    public double y(NodeRealizer node) {
        return node.getCenterY();
    }
}
