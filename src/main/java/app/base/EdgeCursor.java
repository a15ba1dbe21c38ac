package app.base;

import app.reflect.Edge;

import java.util.List;

/**
 * Walks edges: {@code current()} reads the current edge, {@code advance()} moves on.
 */
public class EdgeCursor {
    private final List<Edge> edges;
    private int index;

    public EdgeCursor(List<Edge> edges) {
        this.edges = edges;
    }

    public boolean hasNext() {
        return index < edges.size();
    }

    public Edge current() {
        return edges.get(index);
    }

    public void advance() {
        index++;
    }
}
