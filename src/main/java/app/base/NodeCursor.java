package app.base;

import app.reflect.NodeIterator;

import java.util.List;

/**
 * Walks the nodes of a layout graph: {@code next()} reads the current node, {@code advance()}
 * moves on.
 */
public class NodeCursor extends NodeIterator {
    public NodeCursor(List<Node> nodes) {
        super(nodes);
    }

    public Node next() {
        return (Node) super.next();
    }
}
