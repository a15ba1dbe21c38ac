package app.graph.layout;

import app.graph.NodeKey;
import app.reflect.Node;
import app.reflect.NodeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * What a {@link LayoutBuilder} works on: the graph, its vertices by key, and the index of each
 * vertex's cell.
 */
final class LayoutContext {
    final LayoutGraph graph;
    final Map<NodeKey, Node> nodesByKey = new HashMap<>();
    final NodeMap cellIndex = new NodeMap();

    LayoutContext(LayoutGraph graph) {
        this.graph = graph;
    }
}
