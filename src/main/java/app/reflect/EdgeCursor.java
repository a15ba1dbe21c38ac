package app.reflect;

import java.util.List;

/**
 * Cursor over edges: {@code ok()} while an edge is current, {@code edge()} reads it and
 * {@code next()} moves on.
 */
public class EdgeCursor {
    private final List<Edge> edges;
    private int index;

    public EdgeCursor(List<Edge> edges) {
        this.edges = edges;
    }

    public boolean ok() {
        return index < edges.size();
    }

    public Edge edge() {
        return edges.get(index);
    }

    public void next() {
        index++;
    }
}
