package layout.core;

import app.base.Node;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupingInfo;
import app.reflect.DataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the layout of a subset of a graph's nodes: the graph's {@link #SUBSET_KEY} provider
 * selects the nodes to lay out, its {@link #FILTER_KEY} provider the nodes that may move, and
 * {@link #groupMapping} holds what the builder has made for each group node.
 */
class LayoutBuilder {
    /** Key of the provider that selects the nodes to lay out. */
    static final Object SUBSET_KEY = "layout.core.LayoutBuilder.SUBSET_KEY";
    /** Key of the provider that accepts the nodes that may move. */
    static final Object FILTER_KEY = "layout.core.LayoutBuilder.FILTER_KEY";

    static boolean flag2;

    /** Group node -> what the builder has made for it. */
    final Map<Object, Object> groupMapping = new HashMap<>();

    /**
     * True when a subset is given and neither the node nor any group node around it (the
     * graph's {@link GroupingInfo#PARENT_KEY} provider) belongs to it.
     */
    static boolean isExcluded(LayoutBuilder builder, Node node, DataProvider subset, LayoutGraph graph) {
        if (subset == null) {
            return false;
        }
        DataProvider parents = graph.getDataProvider(GroupingInfo.PARENT_KEY);
        for (Object n = node; n != null; n = parents == null ? null : parents.get(n)) {
            if (subset.getBool(n)) {
                return false;
            }
        }
        return true;
    }

    /** True for a group node the builder has a mapping for that a given subset leaves out. */
    static boolean isMarked(LayoutBuilder builder, Node node, DataProvider subset) {
        return subset != null && !subset.getBool(node) && builder.groupMapping.containsKey(node);
    }
}
