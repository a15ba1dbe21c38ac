/*
 * Returns true for a node that LayoutBuilder reports as excluded or marked. When a FILTER_KEY
 * provider exists, it also returns true for a node that provider reports false for. Both providers
 * are looked up once, in the constructor.
 */
package layout.core;

import app.reflect.DataProvider;
import app.base.Node;
import app.layout.LayoutGraph;
import app.util.Mapping;

class FixedNodeFilter extends Mapping {
    private DataProvider subsetProvider;
    private LayoutGraph graph;
    private final LayoutBuilder builder;
    private DataProvider groupProvider;

    FixedNodeFilter(LayoutBuilder builder, LayoutGraph graph) {
        this.builder = builder;
        this.graph = graph;
        this.subsetProvider = graph.getDataProvider(LayoutBuilder.SUBSET_KEY);
        this.groupProvider = graph.getDataProvider(LayoutBuilder.FILTER_KEY);
    }

    public boolean getBool(Object o) {
        Node node = (Node) o;
        // The checks short-circuit from left to right, so later lookups run only when the earlier
        // ones return false.
        return LayoutBuilder.isExcluded(builder, node, subsetProvider, graph) ||
                LayoutBuilder.isMarked(builder, node, subsetProvider) ||
                ((groupProvider != null) && !groupProvider.getBool(node));
    }
}
