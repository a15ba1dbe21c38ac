package app.graph.layout;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.GraphObject;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes and edges of a graph as a layout sees them: nodes can be taken out, with their
 * edges, and put back.
 */
final class LayoutGraph {
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();

    /** Starts with all nodes and edges of {@code graph}. */
    LayoutGraph(GraphObject graph) {
        for (NodeIterator it = graph.nodes(); it.hasNext(); it.advance()) {
            nodes.add(it.next());
        }
        for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
            edges.add(it.next());
        }
    }

    /** A cursor over the nodes in the graph now; taking nodes out does not disturb it. */
    NodeCursor nodes() {
        return new NodeCursor(new ArrayList<>(nodes));
    }

    /** Takes a node out of the graph, and the edges at it. */
    void removeNode(Node node) {
        nodes.remove(node);
        edges.removeIf(edge -> edge.getSource() == node || edge.getTarget() == node);
    }

    void reinsertNode(Node node) {
        nodes.add(node);
    }

    void reinsertEdge(Edge edge) {
        edges.add(edge);
    }
}
