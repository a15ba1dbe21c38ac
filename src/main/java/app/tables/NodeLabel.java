package app.tables;

/**
 * A label of a node.
 */
public class NodeLabel extends LabelItem {
    /** Makes a label with the given box and adds it to the node's labels. */
    public NodeLabel(NodeRealizer node, double x, double y, double width, double height) {
        super(x, y, width, height);
        node.labels.add(this);
    }
}
