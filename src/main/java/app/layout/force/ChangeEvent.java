package app.layout.force;

import app.layout.LayoutCache;
import app.layout.LayoutGraph;
import app.reflect.Node;
import app.util.AbortHandler;

/**
 * The data of one layout run: the graph and the item, state and settings of each node.
 */
public class ChangeEvent implements LayoutDataView {
    private final LayoutGraph graph;
    private final NodeIndex index;

    public ChangeEvent(LayoutGraph graph) {
        this.graph = graph;
        this.index = new NodeIndex(graph);
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    NodeIndex getNodeIndex() {
        return index;
    }

    public LayoutItem getItem(Node node) {
        return index.itemOf(node);
    }

    public NodeState getState(Node node) {
        return index.itemOf(node);
    }

    public NodeSettings settingsOf(Node node) {
        return index.itemOf(node);
    }

    /** Ends the run's motion: every item's velocity returns to 1 for the next run. */
    public void reset() {
        for (LayoutItem item : index.items()) {
            item.setVelocity(1.0d);
        }
    }

    /** Takes the run's cache off the graph and ends an abort request that stopped the run. */
    public void release(LayoutGraph graph) {
        graph.setDataProvider(LayoutCache.KEY, null);
        AbortHandler.of(graph).reset();
    }
}
