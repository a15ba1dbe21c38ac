package app.reflect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph: its nodes and edges in insertion order, and named values stored on the graph itself.
 */
public class GraphObject {
    private final Map<Object, Object> values = new HashMap<>();
    final List<Node> nodeList = new ArrayList<>();
    final List<Edge> edgeList = new ArrayList<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public Object remove(Object key) {
        return values.remove(key);
    }

    /** Number of nodes. */
    public int size() {
        return nodeList.size();
    }

    public NodeIterator nodes() {
        return new NodeIterator(new ArrayList<>(nodeList));
    }

    public EdgeIterator edges() {
        return new EdgeIterator(new ArrayList<>(edgeList));
    }
}
