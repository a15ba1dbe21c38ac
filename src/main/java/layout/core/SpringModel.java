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

    /**
     * One spring node per position index, its bounds centred on that index's x and y.
     */
    SpringModel(SpringState state, Network network, Node[] nodes, PropertyMap minDistances, EdgeValues edgeValues) {
        boolean flag = LayoutBuilder.flag2;
        this.state = state;
        this.springNodes = new ItemList();
        this.edgeValues = edgeValues;
        int i = state.xPos.length - 1;
        while (i >= 0) {
            // Centre x 10 with width 4 gives a rectangle starting at x 8.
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
     * Rebuilds spring node bounds from the current position and size arrays.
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

    /**
     * Starts result and every node's minimum distance at 1, so processEdge can only raise them.
     */
    public void relax() {
        boolean flag = LayoutBuilder.flag2;
        result = 1.0d;
        SpringModel self;

        relaxBlock:
        {
            if (this.network.nodeCount() > 0) {
                EdgeCursor edges = this.network.edges();
                do {
                    if (!edges.hasNext()) {
                        break;
                    }
                    self = this;
                    if (flag) {
                        break relaxBlock;
                    }
                    self.network.add(edges.current());
                    edges.advance();
                } while (!flag);
            }
            self = this;
        }
        int i = self.nodes.length - 1;
        while (i >= 0) {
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
     * Computes, for two spring nodes, the factor by which their centre distance must grow so their
     * boxes stop overlapping.
     */
    public void processEdge(Object o1, Object o2) {
        boolean flag = LayoutBuilder.flag2;
        SpringNode d1 = (SpringNode) o1;
        SpringNode d2 = (SpringNode) o2;
        Edge edge = network.findEdge(nodes[d1.index], nodes[d2.index]);
        int b = d1.index;
        int b1 = d2.index;
        double d3 = state.xPos[b1] - state.xPos[b];
        double d4 = state.yPos[b1] - state.yPos[b];
        double d5 = state.widths[b];
        double d6 = state.heights[b];
        double d7 = state.widths[b1];
        double d8 = state.heights[b1];
        // Coincident centres make sqrt zero, so the factor becomes infinite, or NaN when both
        // heights are zero.
        double sqrt = Math.sqrt(d3 * d3 + d4 * d4);
        double d9;
        dBlock:
        {
            if (d3 == 0.0d) {
                // Vertically aligned: heights 4 and 6 with centres 2 apart give (4 + 6) / 4 = 2.5.
                d9 = (d6 + d8) / (2.0d * sqrt);
                if (!flag) {
                    break dBlock;
                }
            }
            double d10;
            double min;
            if (d4 == 0.0d) {
                // Horizontally aligned: the widths decide instead of the heights.
                d9 = (d5 + d7) / (2.0d * sqrt);
                if (flag) {
                    d10 = d4 / d3;
                    min = Math.min(Math.abs((d6 + d8) / (d10 * 2.0d)), (d5 + d7) * 0.5d);
                    d9 = Math.sqrt(min * min + (min * min * d10 * d10)) / sqrt;
                }
            } else {
                // min is the x offset along the centre line at which the boxes separate, limited
                // by height or width. Widths 4+4, heights 2+2, dx 4, dy 2 give min 4 and factor 1,
                // so the boxes just touch.
                d10 = d4 / d3;
                min = Math.min(Math.abs((d6 + d8) / (d10 * 2.0d)), (d5 + d7) * 0.5d);
                d9 = Math.sqrt(min * min + (min * min * d10 * d10)) / sqrt;
            }
        }
        // Each node keeps the largest factor over all its pairs, and result keeps the largest
        // overall.
        if (minDistances.getDouble(nodes[b]) < d9) {
            minDistances.set(nodes[b], d9);
        }
        if (minDistances.getDouble(nodes[b1]) < d9) {
            minDistances.set(nodes[b1], d9);
        }
        if (d9 > result) {
            result = d9;
        }
        // The factor is also stored on the edge between the two nodes.
        edgeValues.set(edge, d9);
        if (Network.counter != 0) {
            LayoutBuilder.flag2 = !flag;
        }
    }
}
