/*
 * Tests the two placers that move node boxes using the items a layout run left behind. Items are
 * captured by a one-step run, boxes are then moved or added by hand, and each placer is checked
 * against the positions those captured items imply.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.Box;
import app.layout.Graph;
import app.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class BoxPlacerTest {
    /** Runs a layout without forces, so every item stays on its box centre. */
    private static LayoutFrame itemsOf(LayoutGraph graph) {
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        ((CoolingSchedule) algorithm.getStopCriterion()).setMaxSteps(1);
        algorithm.runLayout(graph);
        return algorithm.getState();
    }

    @Test
    void centeringPlacerCentresBoxesOnTheirItems() {
        Graph graph = new Graph();
        Node a = graph.createNode(40, 25, 20, 10);
        graph.createNode(0, 0, 10, 10);
        LayoutFrame items = itemsOf(graph);
        // Created after the run, so the frame held in items has no item for this node.
        Node late = graph.createNode(7, 7, 4, 4);
        // Moves a away from its item. The item stays at the old centre (50, 30), so centring the
        // 20 by 10 box on it puts the corner back at (40, 25).
        graph.boundsOf(a).setLocation(100, 100);

        new CenteringPlacer(items, graph).place();

        assertEquals(40, graph.boundsOf(a).x());
        assertEquals(25, graph.boundsOf(a).y());
        assertEquals(7, graph.boundsOf(late).x(), "a node without an item keeps its box");
    }

    @Test
    void scalingOverlapRemoverMovesBoxesTowardTheirItems() {
        LayoutGraph graph = new LayoutGraph();
        Node near = graph.createNode(0, 0, 10, 10);
        Node far = graph.createNode(100, 0, 10, 10);
        Node close = graph.createNode(200, 0, 10, 10);
        LayoutFrame items = itemsOf(graph);
        // Offsets from the captured items: near 8 in x, far 40 in y, close 1.5 in x.
        graph.boundsOf(near).setLocation(8, 0);
        graph.boundsOf(far).setLocation(100, 40);
        graph.boundsOf(close).setLocation(201.5, 0);

        // With 10 as the cap and 0.5 as the factor, the test expects these results: near moves
        // half its gap, to 4; far moves the capped 10, to 30; close stays where it is. The
        // returned value is 10.
        double largest = new ScalingOverlapRemover(items, graph).removeOverlaps(10, 0.5);

        assertEquals(10, largest);
        assertEquals(4, graph.boundsOf(near).x(), 1e-9, "half the gap of 8");
        assertEquals(30, graph.boundsOf(far).y(), 1e-9, "at most d = 10");
        assertEquals(201.5, graph.boundsOf(close).x(), "a gap of 1.5 is left alone");
    }
}
