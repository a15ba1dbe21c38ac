/*
 * Tests single forces of the force-directed layout against hand-worked values. Each test builds a
 * small graph, makes a frame as a run starts it, and calls a force's apply with a fresh vector.
 * The x and y results are checked to within 1e-9. One test instead runs a whole layout to see a
 * pinned item held in place while the others move.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.LayoutGraph;
import app.layout.data.DataKeys;
import app.reflect.Edge;
import org.junit.jupiter.api.Test;

class ForcesTest {
    /** A node whose box of the given size is centred on (x, y). */
    private static Node node(LayoutGraph graph, double x, double y, double size) {
        // Shifting the corner by half the size centres the box on (x, y), so each item's position
        // equals the coordinates given here.
        return graph.createNode(x - size / 2, y - size / 2, size, size);
    }

    /** A frame as a run starts it: every item at its box centre. */
    private static LayoutFrame frame(ChangeEvent event) {
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        LayoutFrame frame = new LayoutFrame(event, algorithm, true, false);
        // Running the default initializer on the new frame fills it with items at their box
        // centres. The expected values are computed from that starting state.
        new DefaultInitializer(algorithm).apply(frame, event);
        return frame;
    }

    private static void assertForce(double x, double y, Vector3 force) {
        assertEquals(x, force.getX(), 1e-9);
        assertEquals(y, force.getY(), 1e-9);
    }

    @Test
    void scaledForceWithScaleZeroHoldsThePinnedItemWhileTheNetForceMovesTheOthers() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(0, 0, 10, 10);
        Node b = graph.createNode(60, 0, 10, 10);
        Node c = graph.createNode(60, 80, 10, 10);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        ScaledForce force = new ScaledForce();
        // With scale 0 this force adds nothing. Over 30 steps the pinned a must keep its corner at
        // the origin.
        force.setScale(0);
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(force);
        // The pin is set in an initializer, so it is applied to the items the run creates.
        algorithm.addInitializer((frame, event) -> event.getItem(a).setPinned(true));
        ((CoolingSchedule) algorithm.getStopCriterion()).setMaxSteps(30);

        algorithm.runLayout(graph);

        assertEquals(0, graph.boundsOf(a).x());
        assertEquals(0, graph.boundsOf(a).y());
        // the edges pull b and c together and toward a
        assertTrue(graph.boundsOf(b).x() < 60);
        assertTrue(graph.boundsOf(c).y() < 80);
    }

    @Test
    void spacingForcePushesByTemperatureOverGapAndNotFromTheEnclosingItem() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 0, 0, 10);
        Node b = node(graph, 20, 0, 10);
        LayoutFrame frame = frame(new ChangeEvent(graph));
        // Temperature 1 makes the expected push simply the inverse of the gap raised to the order.
        frame.setTemperature(1);
        SpacingForce spacing = new SpacingForce();
        // gap 20 - 5 - 5 = 10: order 2 gives (1 / 10)^2 away from b, order 3 (1 / 10)^3
        assertForce(-0.01, 0, spacing.apply(frame.itemOf(a), frame, new Point3F()));
        spacing.setOrder(3);
        assertForce(-0.001, 0, spacing.apply(frame.itemOf(a), frame, new Point3F()));
        // Once b is collapsed and made a's parent, it counts as the item enclosing a and no longer
        // pushes it, so the force drops to zero.
        frame.itemOf(b).setCollapsed(true);
        frame.itemOf(a).setParent(frame.itemOf(b));
        assertForce(0, 0, spacing.apply(frame.itemOf(a), frame, new Point3F()));
    }

    @Test
    void repulsionForcePullsAlongEdgesByOffsetOverWeightAndSkipsTheEnclosingItem() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 0, 0, 10);
        Node b = node(graph, 4, 0, 10);
        Node c = node(graph, 0, -3, 10);
        Edge ab = graph.createEdge(a, b);
        graph.createEdge(c, a);
        // Only ab gets a weight. The null returned for the c-a edge leaves that edge at weight 1,
        // as the expected -3 shows.
        graph.setDataProvider(DataKeys.WEIGHT, key -> key == ab ? 2.0 : null);
        LayoutFrame frame = frame(new ChangeEvent(graph));
        RepulsionForce pull = new RepulsionForce();
        LayoutItem item = frame.itemOf(a);
        // weight 2 and dx 4 give 2; weight 1 and dy -3 give -3
        assertForce(2, -3, pull.apply(item, frame, new Point3F()));
        // inside c the edge to c is skipped, the edge to b (other enclosing item) is scaled
        frame.itemOf(c).setCollapsed(true);
        item.setParent(frame.itemOf(c));
        pull.setScale(0.5);
        // The expected 4 is the earlier 2 for edge ab divided by the scale 0.5. The edge to c is
        // skipped and adds nothing.
        assertForce(4, 0, pull.apply(item, frame, new Point3F()));
        // such an edge takes the step exponent: (4 / 1)^3 / 4 = 16 times dx 4
        pull.setStep(3);
        assertForce(64, 0, pull.apply(item, frame, new Point3F()));
    }

    @Test
    void contactForcePullsTowardTheEnclosingItemBeyondHalfItsRadius() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 8, 0, 10);
        Node group = node(graph, 0, 0, 20);
        LayoutFrame frame = frame(new ChangeEvent(graph));
        LayoutItem item = frame.itemOf(a);
        ContactForce contact = new ContactForce();
        Point3F untouched = new Point3F(7, 7, 7);
        // Without a parent, the force returns the very vector it was given, unchanged.
        assertSame(untouched, contact.apply(item, frame, untouched));
        item.setParent(frame.itemOf(group));
        // radius 10 and separation 8 give 3 / 5 = 0.6 toward the group
        assertForce(-0.6, 0, contact.apply(item, frame, new Point3F(1, 1, 1)));
        // At x = 4 the item lies within half the radius 10 of the group centre, so the passed
        // vector comes back as it was.
        item.setPosition(4, 0, 0);
        assertForce(7, 7, contact.apply(item, frame, untouched));
    }

    @Test
    void chainForcePullsTowardPathNeighboursBetweenStartAndEnd() {
        LayoutGraph graph = new LayoutGraph();
        node(graph, 0, 0, 10);
        Node b = node(graph, 10, 0, 10);
        node(graph, 10, 20, 10);
        ChangeEvent event = new ChangeEvent(graph);
        LayoutFrame frame = frame(event);
        LayoutState state = new LayoutState();
        // The neighbour force gives zero before the start action runs and again after the end
        // action runs. It acts only between the two.
        Force chain = state.getNeighbourForce();
        assertForce(0, 0, chain.apply(frame.itemOf(b), frame, new Point3F()));
        state.getStartAction().apply(frame, event);
        // the chain a-b-c in node order: offset over mass 5 toward a and c
        assertForce(-2, 4, chain.apply(frame.itemOf(b), frame, new Point3F()));
        state.getEndAction().apply(frame, event);
        assertForce(0, 0, chain.apply(frame.itemOf(b), frame, new Point3F()));
    }
}
