package app.layout.force;

import app.layout.Box;
import app.layout.LayoutCache;
import app.layout.LayoutGraph;
import app.layout.data.DataKeys;
import app.reflect.DataProvider;
import app.reflect.NodeCursor;

/**
 * Places each node's item at the centre of the node's box (as cached when the run began) with the
 * box's larger side as size; a box without size takes the algorithm's node size. A node whose
 * WEIGHT is 1 is fixed.
 */
class DefaultInitializer implements ChangeListener {
    private final LayoutAlgorithm algorithm;

    DefaultInitializer(LayoutAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public void apply(LayoutFrame frame, ChangeEvent event) {
        LayoutGraph graph = event.getGraph();
        LayoutCache cache = (LayoutCache) graph.getDataProvider(LayoutCache.KEY);
        DataProvider weights = graph.getDataProvider(DataKeys.WEIGHT);
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            app.reflect.Node node = cursor.node();
            Box box = cache != null ? cache.get(node) : graph.boundsOf(node);
            double width = box.width() > 0.0d ? box.width() : algorithm.getNodeWidth();
            double height = box.height() > 0.0d ? box.height() : algorithm.getNodeHeight();
            LayoutItem item = event.getItem(node);
            item.setPosition(box.x() + width / 2.0d, box.y() + height / 2.0d, 0.0d);
            item.setSize(Math.max(width, height));
            Object weight = weights == null ? null : weights.get(node);
            item.setWeight(weight instanceof Number ? ((Number) weight).doubleValue() : 0.0d);
        }
    }
}
