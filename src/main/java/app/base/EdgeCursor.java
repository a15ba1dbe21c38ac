package app.base;

import app.reflect.Edge;
import app.reflect.EdgeIterator;

import java.util.List;

/**
 * Walks edges: {@code current()} reads the current edge, {@code advance()} moves on.
 */
public class EdgeCursor extends EdgeIterator {
    public EdgeCursor(List<Edge> edges) {
        super(edges);
    }

    public Edge current() {
        return next();
    }
}
