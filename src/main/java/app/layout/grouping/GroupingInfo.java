package app.layout.grouping;

import app.base.Node;
import app.base.NodeGroup;
import app.layout.LayoutGraph;
import app.reflect.DataProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The grouping of a graph's nodes, read from the graph's {@link #PARENT_KEY} provider, which
 * gives each node its group node (or null for a top-level node); without it nothing is grouped.
 */
public class GroupingInfo {
    /** Key of the provider that gives each node its group node. */
    public static final Object PARENT_KEY = "app.layout.grouping.GroupingInfo.PARENT_KEY";

    private final Map<Object, Node> parents = new HashMap<>();
    private final Map<Object, NodeGroup> groups = new HashMap<>();

    public GroupingInfo(LayoutGraph graph) {
        DataProvider provider = graph.getDataProvider(PARENT_KEY);
        for (Iterator it = graph.nodes(); provider != null && it.hasNext(); ) {
            Object node = it.next();
            Node parent = (Node) provider.get(node);
            if (parent != null) {
                parents.put(node, parent);
                groups.computeIfAbsent(parent, p -> new NodeGroup()).add(node);
            }
        }
    }

    /** True when the graph has no grouping. */
    public static boolean isEmpty(LayoutGraph graph) {
        return graph.getDataProvider(PARENT_KEY) == null;
    }

    /** True for a group node. */
    public boolean contains(Node node) {
        return groups.containsKey(node);
    }

    /** The members of a group node; empty for other nodes. */
    public NodeGroup groupOf(Node node) {
        NodeGroup group = groups.get(node);
        return group == null ? new NodeGroup() : group;
    }

    /** The group node of a node, or {@link #rootNode()} for a top-level node. */
    public Node parentOf(Node node) {
        return parents.get(node);
    }

    /** The root of the grouping, which stands for no group node. */
    public Node rootNode() {
        return null;
    }

    public void dispose() {
        parents.clear();
        groups.clear();
    }
}
