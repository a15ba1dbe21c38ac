package app.base;

import app.reflect.GraphObject;

/**
 * A node of a layout graph.
 */
public class Node extends app.reflect.Node {
    public Node(GraphObject owner) {
        super(owner);
    }
}
