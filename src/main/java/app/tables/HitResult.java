/*
 * Finds, at one world point of an edit graph, the first node, node label, node port, bend, edge
 * label and edge lying there, all in one pass over nodes and then edges made by the constructor.
 * Boxes hit inclusively, ports and bends by a square of half side Bend.HANDLE, edges within 5 of
 * their route; null means none of that kind.
 */
package app.tables;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.ItemCursor;
import app.reflect.NodeIterator;

/**
 * What lies at a world point of an edit graph: of each kind, the first item found there
 * (null for none).
 */
public class HitResult {
    private Node node;
    private NodeLabel nodeLabel;
    private NodePort nodePort;
    private Bend bend;
    private EdgeLabel edgeLabel;
    private Edge edge;

    /** Tests node boxes, their labels and ports, then bends, edge labels and edge routes. */
    public HitResult(EditGraph graph, double x, double y) {
        // NodeIterator's next() only reads the current node, so advance() in the update step moves
        // on; without it the loop never ends.
        for (NodeIterator it = graph.nodes(); it.hasNext(); it.advance()) {
            Node n = (Node) it.next();
            NodeRealizer realizer = n.getRealizer();
            // The null check keeps the first node in graph order where boxes overlap, while later
            // nodes are still scanned for their labels and ports.
            if (node == null && realizer.contains(x, y)) {
                node = n;
            }
            for (NodeLabel label : realizer.labels) {
                if (nodeLabel == null && label.box.contains(x, y)) {
                    nodeLabel = label;
                }
            }
            for (NodePort port : realizer.ports) {
                if (nodePort == null && port.contains(x, y)) {
                    nodePort = port;
                }
            }
        }
        for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
            PolyLineEdge e = (PolyLineEdge) it.next();
            EdgeRealizer realizer = e.realizer;
            for (ItemCursor c = realizer.bends.cursor(); c != null; c = c.next()) {
                Bend b = (Bend) c.value();
                if (bend == null && b.contains(x, y)) {
                    bend = b;
                }
            }
            for (EdgeLabel label : realizer.labels) {
                if (edgeLabel == null && label.box.contains(x, y)) {
                    edgeLabel = label;
                }
            }
            // containsPoint computes the route again if it was dropped or its ends moved; a point
            // 3 from the route hits, since the hit stroke reaches 5.
            if (edge == null && realizer.containsPoint(x, y)) {
                edge = e;
            }
        }
    }

    public Node getNode() {
        return node;
    }

    public NodeLabel getNodeLabel() {
        return nodeLabel;
    }

    public NodePort getNodePort() {
        return nodePort;
    }

    public Bend getBend() {
        return bend;
    }

    public EdgeLabel getEdgeLabel() {
        return edgeLabel;
    }

    public Edge getEdge() {
        return edge;
    }
}
