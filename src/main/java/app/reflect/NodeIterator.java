package app.reflect;

import java.util.List;

/**
 * Walks a list of nodes: {@code next()} reads the current node, {@code advance()} moves on.
 */
public class NodeIterator {
    private final List<? extends Node> nodes;
    private int index;

    public NodeIterator(List<? extends Node> nodes) {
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
