package app.reflect;

import java.util.List;

/**
 * Walks a list of edges: {@code next()} reads the current edge, {@code advance()} moves on.
 */
public class EdgeIterator {
    private final List<Edge> edges;
    private int index;

    public EdgeIterator(List<Edge> edges) {
        this.edges = edges;
    }

    public boolean hasNext() {
        return index < edges.size();
    }

    public Edge next() {
        return edges.get(index);
    }

    public void advance() {
        index++;
    }
}
