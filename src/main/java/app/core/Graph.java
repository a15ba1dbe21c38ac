package app.core;

import app.geom.Point;
import app.layout.Box;
import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.ObjectMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The graph a {@link Layout} works on: a layout graph read per node (boxes and data), whose node
 * walk can be limited to some of its nodes.
 */
public class Graph extends LayoutGraph {
    private Set<Object> visible;

    /** The data stored under {@code key}, or null if there is none. */
    public ObjectMap getData(Object key) {
        DataProvider provider = getDataProvider(key);
        return provider == null ? null : provider::get;
    }

    /** The nodes a layout sees: all of them, or those given to {@link #setVisibleNodes}. */
    public NodeIterator getNodes() {
        if (visible == null) {
            return getGraph().nodes();
        }
        List<Node> nodes = new ArrayList<>();
        for (NodeIterator iter = getGraph().nodes(); iter.hasNext(); iter.advance()) {
            if (visible.contains(iter.next())) {
                nodes.add(iter.next());
            }
        }
        return new NodeIterator(nodes);
    }

    /** Limits {@link #getNodes()} to {@code nodes}; null shows every node again. */
    public void setVisibleNodes(Collection<?> nodes) {
        visible = nodes == null ? null : new HashSet<>(nodes);
    }

    /** The centre of the node's box. */
    public Point getNode(Node node) {
        Box box = boundsOf(node);
        return new Point(box.x() + box.width() / 2, box.y() + box.height() / 2);
    }

    public double getX(Node node) {
        return boundsOf(node).x();
    }

    public double getY(Node node) {
        return boundsOf(node).y();
    }

    public double getWidth(Node node) {
        return boundsOf(node).width();
    }

    public double getHeight(Node node) {
        return boundsOf(node).height();
    }
}
