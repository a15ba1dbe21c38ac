package app.tables;

import app.reflect.GraphObject;

/**
 * A node of an edit graph; its realizer gives its box.
 */
public class Node extends app.reflect.Node {
    private final NodeRealizer realizer;

    public Node(GraphObject owner, NodeRealizer realizer) {
        super(owner);
        this.realizer = realizer;
    }

    public NodeRealizer getRealizer() {
        return realizer;
    }
}
