package app.layout;

import app.reflect.DataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds, for one run, a copy of each node's box as it was when the run began, so that the run
 * reads the start boxes even while the graph's boxes move.
 */
public final class LayoutCache implements DataProvider {
    /** The key under which a graph carries its cache. */
    public static final Object KEY = LayoutCache.class;

    private final Map<Object, Box> boxes = new HashMap<>();

    private LayoutCache() {
    }

    /** Copies the graph's boxes into a new cache and stores it on the graph. */
    public static void install(LayoutGraph graph) {
        LayoutCache cache = new LayoutCache();
        for (java.util.Iterator it = graph.nodes(); it.hasNext(); ) {
            Object node = it.next();
            Box box = graph.boundsOf(node);
            cache.boxes.put(node, new Box(box.x(), box.y(), box.width(), box.height()));
        }
        graph.setDataProvider(KEY, cache);
    }

    /** The cached box of a node. */
    public Box get(Object node) {
        return boxes.get(node);
    }
}
