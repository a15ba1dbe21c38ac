package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link GraphObject}; it joins the graph's node list when it is made.
 */
public class Node {
    final List<Edge> edges = new ArrayList<>();

    public Node(GraphObject owner) {
        owner.nodeList.add(this);
    }

    /** The edges that start or end at this node. */
    public EdgeIterator edges() {
        return new EdgeIterator(new ArrayList<>(edges));
    }
}
