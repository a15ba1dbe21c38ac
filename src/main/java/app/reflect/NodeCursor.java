package app.reflect;

import java.util.Iterator;
import java.util.List;

/**
 * Cursor over nodes: {@code ok()} while a node is current, {@code node()} reads it and
 * {@code next()} returns it and moves on, so the cursor is also an {@link Iterator}.
 */
public class NodeCursor implements Iterator<Object> {
    private final List<? extends Node> nodes;
    private int index;

    public NodeCursor(List<? extends Node> nodes) {
        this.nodes = nodes;
    }

    public boolean ok() {
        return index < nodes.size();
    }

    public Node node() {
        return nodes.get(index);
    }

    public boolean hasNext() {
        return ok();
    }

    public Node next() {
        return nodes.get(index++);
    }
}
