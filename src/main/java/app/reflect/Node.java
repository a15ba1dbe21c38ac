package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link GraphObject}; it joins the graph's node list when it is made.
 */
public class Node {
    private final GraphObject owner;
    final List<Edge> edges = new ArrayList<>();

    public Node(GraphObject owner) {
        this.owner = owner;
        owner.nodeList.add(this);
    }

    public GraphObject getOwner() {
        return owner;
    }

    /** The edges that start or end at this node. */
    public EdgeIterator edges() {
        return new EdgeIterator(new ArrayList<>(edges));
    }
}
