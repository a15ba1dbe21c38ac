package app.base;

import java.util.List;

/**
 * Walks the nodes of a layout graph: {@code next()} reads the current node, {@code advance()}
 * moves on.
 */
public class NodeCursor {
    private final List<Node> nodes;
    private int index;

    public NodeCursor(List<Node> nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return index < nodes.size();
    }

    public Node next() {
        return nodes.get(index);
    }

    public void advance() {
        index++;
    }
}
