package app.reflect;

/**
 * An edge of a {@link GraphObject} between two nodes. The neighbour edges name where the edge is
 * put in its ends' edge lists: after {@code afterSource} at the source and before
 * {@code beforeTarget} at the target (null: at the end).
 */
public class Edge {
    private final GraphObject owner;
    private final Node source;
    private final Node target;
    private final int sourceDir;
    private final int targetDir;

    public Edge(GraphObject owner, Node source, Edge afterSource, Node target, Edge beforeTarget,
            int sourceDir, int targetDir) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.sourceDir = sourceDir;
        this.targetDir = targetDir;
        int at = afterSource == null ? -1 : source.edges.indexOf(afterSource);
        source.edges.add(at < 0 ? source.edges.size() : at + 1, this);
        if (target != source) {
            int before = beforeTarget == null ? -1 : target.edges.indexOf(beforeTarget);
            target.edges.add(before < 0 ? target.edges.size() : before, this);
        }
        owner.edgeList.add(this);
    }

    public GraphObject getOwner() {
        return owner;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    /** The end that is not {@code node}. */
    public Node other(Node node) {
        return node == source ? target : source;
    }

    /**
     * Makes a plain edge of the same kind between two nodes of {@code graph}; an edit graph's
     * edge overrides this to give the copy a realizer of its own.
     */
    public Edge createEdge(GraphObject graph, app.tables.Node source, app.tables.Node target) {
        return new Edge(graph, source, null, target, null, sourceDir, targetDir);
    }

    /** Called after the edge was removed from its graph; nothing in this build removes edges. */
    protected void onRemoved() {
    }
}
