package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of nodes.
 */
public class NodeList extends ItemList {
    /** A cursor over the nodes in list order. */
    public NodeCursor nodes() {
        List<Node> nodes = new ArrayList<>();
        for (ItemCursor c = head(); c != null; c = c.next()) {
            nodes.add((Node) c.value());
        }
        return new NodeCursor(nodes);
    }
}
