/*
 * Keeps one SpringNode per index of the position arrays in SpringState, each holding a Rect built
 * from the centre and size. relax resets the result and every node's minimum distance to 1, then
 * hands the node list and this model to Relaxation.relax. processEdge computes, for a pair of
 * nodes, how many times farther apart their centres must be for the boxes to stop overlapping
 * along the line between them. It keeps that factor per edge, raises each node's maximum, and
 * raises the overall maximum that getValue returns.
 */
package layout.core;

import app.reflect.Edge;
import app.base.EdgeCursor;
import app.base.EdgeValues;
import app.reflect.ItemList;
import app.base.ListNode;
import app.base.Network;
import app.base.Node;
import app.base.PropertyMap;
import app.geom.Model;
import app.geom.Rect;
import app.geom.Relaxation;

class SpringModel implements Model {
    Network network;
    Node[] nodes;
    ItemList springNodes;
    PropertyMap minDistances;
    EdgeValues edgeValues;
    double result;
    private final SpringState state;

    SpringModel(SpringState state, Network network, Node[] nodes, PropertyMap minDistances, EdgeValues edgeValues) {
        boolean flag = LayoutBuilder.flag2;
        this.state = state;
        this.springNodes = new ItemList();
        this.edgeValues = edgeValues;
        // The xPos, yPos, widths and heights arrays are read at each index up to xPos.length - 1,
        // so none of them may be shorter than xPos.
        int i = state.xPos.length - 1;
        while (i >= 0) {
            // The corner is the centre minus half the size: a centre of (50, 20) and a size of
            // 10×4 give Rect(45, 18, 10, 4).
            Rect bounds = new Rect(state.xPos[i] - (state.widths[i] / 2.0d),
                    state.yPos[i] - (state.heights[i] / 2.0d),
                    state.widths[i], state.heights[i]);
            // Put at the front, so the list runs from index 0 as updateBounds walks it.
            springNodes.insertAfter(new SpringNode(i, bounds), null);
            i--;
            if (flag) {
                return;
            }
            if (flag) {
                break;
            }
        }
        this.nodes = nodes;
        this.minDistances = minDistances;
        this.network = network;
    }

    /**
     * Replaces each node's Rect with one built from the current state. The list position stands in
     * for the index, so this depends on the list still being in index order.
     */
    public void updateBounds() {
        boolean flag = LayoutBuilder.flag2;
        int i = 0;
        ListNode cursor = springNodes.head();
        while (cursor != null) {
            Rect bounds = new Rect(state.xPos[i] - (state.widths[i] / 2.0d),
                    state.yPos[i] - (state.heights[i] / 2.0d),
                    state.widths[i], state.heights[i]);
            ((SpringNode) cursor.value()).bounds = bounds;
            i++;
            cursor = cursor.next();
            if (flag) {
                break;
            }
        }
    }

    public void relax() {
        boolean flag = LayoutBuilder.flag2;
        // Because result starts at 1 and processEdge only ever raises it, getValue never falls
        // below 1 after relax.
        result = 1.0d;

        relaxBlock:
        {
            if (this.network.nodeCount() > 0) {
                EdgeCursor edges = this.network.edges();
                do {
                    if (!edges.hasNext()) {
                        break;
                    }
                    if (flag) {
                        break relaxBlock;
                    }
                    network.add(edges.current());
                    edges.advance();
                } while (!flag);
            }
        }
        int i = nodes.length - 1;
        while (i >= 0) {
            // Resetting every node to 1 before relaxing makes each value end as the larger of 1
            // and the largest factor among that node's pairs.
            minDistances.set(nodes[i], 1.0d);
            i--;
            if (flag) {
                return;
            }
            if (flag) {
                break;
            }
        }
        Relaxation.relax(springNodes, this);
    }

    public double getValue() {
        return result;
    }

    /**
     * Both arguments must be SpringNodes from this model, and an edge between their nodes is
     * looked up in the network.
     */
    public void processEdge(Object o1, Object o2) {
        boolean flag = LayoutBuilder.flag2;
        SpringNode first = (SpringNode) o1;
        SpringNode second = (SpringNode) o2;
        Edge edge = network.findEdge(nodes[first.index], nodes[second.index]);
        int i = first.index;
        int j = second.index;
        double dx = state.xPos[j] - state.xPos[i];
        double dy = state.yPos[j] - state.yPos[i];
        double firstWidth = state.widths[i];
        double firstHeight = state.heights[i];
        double secondWidth = state.widths[j];
        double secondHeight = state.heights[j];
        // Coincident centres make the distance zero, so the factor becomes infinite, or NaN when
        // both heights are zero.
        double distance = Math.sqrt(dx * dx + dy * dy);
        double factor;
        factorBlock:
        {
            // For a vertically aligned pair, the needed separation is half the summed heights.
            // Heights 10 and 10, 4 apart, give 10/4 = 2.5.
            if (dx == 0.0d) {
                factor = (firstHeight + secondHeight) / (2.0d * distance);
                if (!flag) {
                    break factorBlock;
                }
            }
            double slope;
            double min;
            if (dy == 0.0d) {
                factor = (firstWidth + secondWidth) / (2.0d * distance);
                if (flag) {
                    slope = dy / dx;
                    min = Math.min(Math.abs((firstHeight + secondHeight) / (slope * 2.0d)),
                            (firstWidth + secondWidth) * 0.5d);
                    factor = Math.sqrt(min * min + (min * min * slope * slope)) / distance;
                }
            } else {
                // min is the x offset at which the boxes just touch along the centre line. Scaling
                // it by the slope gives the needed length, which is then divided by the actual
                // distance. For two 10×10 boxes at dx 4 and dy 3, min(20/1.5, 10) = 10, the length
                // is 12.5 and the factor is 2.5.
                slope = dy / dx;
                min = Math.min(Math.abs((firstHeight + secondHeight) / (slope * 2.0d)),
                        (firstWidth + secondWidth) * 0.5d);
                factor = Math.sqrt(min * min + (min * min * slope * slope)) / distance;
            }
        }
        // Each node keeps only its largest factor, so a smaller factor from a later pair leaves
        // the stored value as it is.
        if (minDistances.getDouble(nodes[i]) < factor) {
            minDistances.set(nodes[i], factor);
        }
        if (minDistances.getDouble(nodes[j]) < factor) {
            minDistances.set(nodes[j], factor);
        }
        if (factor > result) {
            result = factor;
        }
        // Each edge stores the factor from its most recent pair, overwriting any earlier value.
        edgeValues.set(edge, factor);
        if (Network.counter != 0) {
            LayoutBuilder.flag2 = !flag;
        }
    }
}
