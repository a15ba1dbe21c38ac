package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodes referred to together, such as the target of a constraint or a group; the first one is
 * the key.
 */
public class NodeRef extends ItemList {
    public boolean isEmpty() {
        return size() == 0;
    }

    /** The first node. */
    public Object getKey() {
        return head().value();
    }

    public NodeIterator nodeIterator() {
        List<Node> nodes = new ArrayList<>();
        for (ItemCursor c = head(); c != null; c = c.next()) {
            nodes.add((Node) c.value());
        }
        return new NodeIterator(nodes);
    }
}
