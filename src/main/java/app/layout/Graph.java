package app.layout;

import app.base.Node;
import app.base.NodeSet;
import app.layout.force.LayoutAlgorithm;

/**
 * A layout graph that keeps its nodes as a node set and can lay itself out.
 */
public class Graph extends LayoutGraph {
    private final NodeSet nodeSet = new NodeSet();

    public Node createNode(double x, double y, double width, double height) {
        Node node = super.createNode(x, y, width, height);
        nodeSet.add(node);
        return node;
    }

    public NodeSet getNodeSet() {
        return nodeSet;
    }

    /** Where the boxes of the nodes are kept: the graph itself. */
    public BoundsSource getBoundsSource() {
        return this;
    }

    /** Runs one force layout pass with the default algorithm. */
    public void layoutOnce() {
        new LayoutAlgorithm().runLayout(this);
    }
}
