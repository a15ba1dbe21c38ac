package app.base;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.GraphObject;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph whose edges, once added, are found by their end nodes.
 */
public class Network {
    public static int counter;

    private final GraphObject graph;
    private final Map<Node, Map<Node, Edge>> byEnds = new HashMap<>();

    public Network(GraphObject graph) {
        this.graph = graph;
    }

    public int nodeCount() {
        return graph.size();
    }

    /** The edges of the graph. */
    public EdgeCursor edges() {
        List<Edge> edges = new ArrayList<>();
        for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
            edges.add(it.next());
        }
        return new EdgeCursor(edges);
    }

    /** Makes the edge findable from either end node. */
    public void add(Edge edge) {
        byEnds.computeIfAbsent(edge.getSource(), n -> new HashMap<>()).put(edge.getTarget(), edge);
        byEnds.computeIfAbsent(edge.getTarget(), n -> new HashMap<>()).put(edge.getSource(), edge);
    }

    /** The added edge between two nodes, in either direction; null if there is none. */
    public Edge findEdge(Node a, Node b) {
        Map<Node, Edge> edges = byEnds.get(a);
        return edges == null ? null : edges.get(b);
    }
}
