/*
 * Supplies a node's bounds as a new Rectangle2D copied from the graph's box, so changing the
 * rectangle leaves the box untouched. The parent group argument plays no part in the result.
 */
package layout.core;

import app.base.Node;
import app.base.NodeGroup;
import app.layout.Box;
import app.layout.LayoutGraph;
import app.layout.grouping.BoundsFunction;

import java.awt.geom.Rectangle2D;

class NodeBoundsProvider implements BoundsFunction {
    private final LayoutBuilder owner;

    NodeBoundsProvider(LayoutBuilder builder) {
        this.owner = builder;
    }

    @Override
    public Rectangle2D nodeBounds(LayoutGraph graph, Node node, NodeGroup parent) {
        Box box = graph.boundsOf(node);
        return new Rectangle2D.Double(box.x(), box.y(), box.width(), box.height());
    }
}
