package app.layout.grouping;

import app.base.Node;
import app.base.NodeGroup;
import app.layout.LayoutGraph;

import java.awt.geom.Rectangle2D;

/**
 * Gives the bounds of a node of a grouped graph.
 */
public interface BoundsFunction {
    Rectangle2D nodeBounds(LayoutGraph graph, Node node, NodeGroup parent);
}
