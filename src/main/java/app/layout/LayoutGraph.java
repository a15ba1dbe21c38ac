package app.layout;

import app.base.Node;
import app.reflect.DataProvider;
import app.reflect.Attribute;
import app.reflect.Edge;
import app.reflect.GraphObject;
import app.reflect.NodeCursor;
import app.reflect.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph to lay out: nodes with boxes, edges, and data providers stored under keys.
 */
public class LayoutGraph implements BoundsSource, AttributeMap {
    private final GraphObject graph = new GraphObject();
    private final List<Node> nodes = new ArrayList<>();
    private final Map<Object, Box> boxes = new HashMap<>();
    private final Map<Object, DataProvider> providers = new HashMap<>();

    /** Adds a node whose box has its upper left corner at (x, y). */
    public Node createNode(double x, double y, double width, double height) {
        Node node = new Node(graph);
        nodes.add(node);
        boxes.put(node, new Box(x, y, width, height));
        return node;
    }

    public Edge createEdge(app.reflect.Node source, app.reflect.Node target) {
        return new Edge(graph, source, null, target, null, 0, 0);
    }

    /** The nodes and edges of this graph. */
    public GraphObject getGraph() {
        return graph;
    }

    public int nodeCount() {
        return nodes.size();
    }

    public NodeCursor nodes() {
        return new NodeCursor(new ArrayList<>(nodes));
    }

    public app.base.NodeCursor nodeCursor() {
        return new app.base.NodeCursor(new ArrayList<>(nodes));
    }

    public Box boundsOf(Object node) {
        return boxes.get(node);
    }

    public DataProvider getDataProvider(Object key) {
        return providers.get(key);
    }

    /** Stores a provider under a key; null removes it. */
    public void setDataProvider(Object key, DataProvider provider) {
        if (provider == null) {
            providers.remove(key);
        } else {
            providers.put(key, provider);
        }
    }

    /** The provider stored under the key when it is an attribute. */
    public Attribute getAttribute(Object key) {
        DataProvider provider = providers.get(key);
        return provider instanceof Attribute ? (Attribute) provider : null;
    }

    public void removeAttribute(Property property) {
        providers.values().removeIf(provider -> provider == property);
    }
}
