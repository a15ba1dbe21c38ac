package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of edges.
 */
public class EdgeList extends ItemList {
    /** A cursor over the edges in list order. */
    public EdgeCursor edges() {
        List<Edge> edges = new ArrayList<>();
        for (ItemCursor c = head(); c != null; c = c.next()) {
            edges.add((Edge) c.value());
        }
        return new EdgeCursor(edges);
    }
}
