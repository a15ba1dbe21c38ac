package app.core.constraint;

import app.core.Graph;
import app.layout.grouping.GroupingInfo;
import app.reflect.GraphObject;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeRef;
import app.reflect.ObjectMap;

/**
 * The constraints a caller stores on a graph under {@link #KEY}: for a constrained node, the node
 * it refers to. A root node stands for the whole graph and refers to all of its nodes.
 */
public class Constraints extends GroupingInfo {
    public static final Object KEY = "app.core.constraint.Constraints.KEY";

    private final Node root = new Node(new GraphObject());
    private NodeRef nodes = new NodeRef();
    private ObjectMap references;

    public Constraints(Graph graph) {
        super(graph);
        references = graph.getData(KEY);
        for (NodeIterator iter = graph.getNodes(); iter.hasNext(); iter.advance()) {
            nodes.add(iter.next());
        }
    }

    public Node getRootNode() {
        return root;
    }

    public boolean hasConstraint(Node node) {
        return references != null && references.get(node) != null;
    }

    /** The node {@code node} refers to (empty if none); for the root, every node. */
    public NodeRef getConstraint(Node node) {
        if (node == root) {
            return nodes;
        }
        NodeRef reference = new NodeRef();
        if (hasConstraint(node)) {
            reference.add(references.get(node));
        }
        return reference;
    }

    /** The nodes that refer to the same node as {@code node}. */
    public NodeRef getGroup(Node node) {
        NodeRef group = new NodeRef();
        Object reference = references.get(node);
        for (NodeIterator iter = nodes.nodeIterator(); iter.hasNext(); iter.advance()) {
            if (reference.equals(references.get(iter.next()))) {
                group.add(iter.next());
            }
        }
        return group;
    }

    /** Drops the data read from the graph. */
    public void release() {
        nodes = null;
        references = null;
    }
}
