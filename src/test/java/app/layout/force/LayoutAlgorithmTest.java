/*
 * Tests whole LayoutAlgorithm runs and the small types around them. The runs cover being pulled
 * toward a point by a DirectedForce, the CoolingSchedule's step and convergence limits, the
 * default per-step listeners for velocity decay and group setup, and an abort request. Other tests
 * check that an empty graph is refused, that placers reject null arguments, and how Point3F
 * arithmetic behaves. Each run test builds a few boxes, runs once, and checks the final boxes or
 * the values its listeners and modifiers recorded.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.Box;
import app.layout.LayoutGraph;
import app.layout.data.DataKeys;
import app.util.AbortHandler;
import app.util.Mapping;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class LayoutAlgorithmTest {
    private static double centreDistance(Box box) {
        // Distance from the origin to the box centre, which is the point the directed force pulls
        // toward in these tests.
        return Math.hypot(box.x() + box.width() / 2, box.y() + box.height() / 2);
    }

    @Test
    void runMovesNodesTowardTheDirectedPointAndTellsPhaseListeners() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(90, 90, 20, 20);
        Node b = graph.createNode(-210, 40, 20, 20);
        Node c = graph.createNode(40, -160, 20, 20);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        // Yields null for every key. The phase listener checks that this provider is swapped out
        // during the run, and the test checks that it is back afterwards.
        Mapping weights = new Mapping() {
            public Object get(Object key) {
                return null;
            }
        };
        graph.setDataProvider(DataKeys.WEIGHT, weights);
        List<String> calls = new ArrayList<>();
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(new DirectedForce(new Point3F(0, 0, 0), 2, 10));
        algorithm.addPhaseListener(new PhaseListener() {
            public void beforeLayout(LayoutGraph g) {
                calls.add("before");
            }

            public void afterLayout(LayoutGraph g) {
                calls.add("after");
                assertNotSame(weights, g.getDataProvider(DataKeys.WEIGHT), "swapped during the run");
            }
        });
        assertTrue(algorithm.canLayout(graph));
        double before = centreDistance(graph.boundsOf(b));

        algorithm.runLayout(graph);

        // b's centre starts at (-200, 50), about 206 from the origin, and must end closer than a
        // quarter of that.
        assertTrue(centreDistance(graph.boundsOf(b)) < before / 4);
        for (Node n : new Node[] {a, b, c}) {
            // Widths stay 20, so the run moves boxes without resizing them.
            assertTrue(centreDistance(graph.boundsOf(n)) < 20, "near the point, from 120 and more");
            assertEquals(20, graph.boundsOf(n).width());
        }
        assertTrue(algorithm.getState().getStep() > 1);
        assertEquals(List.of("before", "after"), calls);
        assertSame(weights, graph.getDataProvider(DataKeys.WEIGHT));
        assertFalse(algorithm.isRunning());
    }

    @Test
    void coolingScheduleStopsARunByItsLimits() {
        LayoutGraph graph = new LayoutGraph();
        graph.createNode(300, 0, 10, 10);
        graph.createNode(-300, 0, 10, 10);
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(new DirectedForce(new Point3F(0, 0, 0), 1, 2));
        CoolingSchedule schedule = (CoolingSchedule) algorithm.getStopCriterion();
        schedule.setMaxSteps(4);
        List<Double> progress = new ArrayList<>();
        // Each step records the frame temperature. With a limit of 4 steps, the test expects four
        // values in [0, 1) and then a fifth value of exactly 1.
        algorithm.addIterationModifier((frame, event) -> progress.add(frame.getTemperature()));

        algorithm.runLayout(graph);

        // the limit is read before each step from the step number set by the step before
        assertEquals(5, progress.size());
        for (double p : progress.subList(0, 4)) {
            assertTrue(p >= 0 && p < 1);
        }
        assertEquals(1.0, progress.get(4));
        // setMaxSteps(0) lifts the limit; a single node stops at once
        schedule.setMaxSteps(0);
        assertEquals(Integer.MAX_VALUE, schedule.getMaxSteps());
        LayoutGraph single = new LayoutGraph();
        single.createNode(50, 50, 10, 10);
        algorithm.runLayout(single);
        // Step 0 and the unchanged corner show that the one-node run stopped before doing any
        // step.
        assertEquals(0, algorithm.getState().getStep());
        assertEquals(50, single.boundsOf(single.nodes().next()).x());
        // density and spread under their limits stop a run that has not moved yet
        schedule.setThreshold(2);
        schedule.setDamping(2);
        // shouldStop is asked about the state left by the single-node run, which has not moved.
        assertTrue(schedule.shouldStop(algorithm.getState()));
    }

    @Test
    void defaultListenersDecayVelocityAndSetUpGroups() {
        LayoutGraph graph = new LayoutGraph();
        Node group = graph.createNode(200, 0, 40, 40);
        Node member = graph.createNode(-200, 0, 10, 10);
        // Decay is 1 for every node, and the parent provider makes group the parent of member
        // only.
        graph.setDataProvider(ForceKeys.DECAY, key -> 1.0);
        graph.setDataProvider(app.layout.grouping.GroupingInfo.PARENT_KEY, key -> key == member ? group : null);
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(new DirectedForce(new Point3F(0, 0, 0), 1, 2));
        List<Double> velocities = new ArrayList<>();
        algorithm.addIterationModifier((frame, event) -> {
            // During each step the member's item links to the group's item as next, and the group
            // reports having children.
            velocities.add(event.getState(member).getVelocity());
            assertSame(event.getItem(group), event.getItem(member).getNext());
            assertTrue(event.getItem(group).hasChildren());
        });

        algorithm.runLayout(graph);

        // a decay of 1 stops every node after its first move, so the run ends next step
        assertEquals(List.of(0.0, 0.0), velocities);
        assertEquals(-190, graph.boundsOf(member).x(), 0.01, "one move, at most the node's size");
    }

    @Test
    void abortedRunDoesNoStep() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(100, 0, 10, 10);
        graph.createNode(-100, 0, 10, 10);
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(new DirectedForce(new Point3F(0, 0, 0), 1, 2));
        // The abort is requested before the run starts, so the run does no step and a stays at
        // 100.
        AbortHandler.of(graph).abort();
        algorithm.runLayout(graph);
        assertEquals(100, graph.boundsOf(a).x());
        // the abort ends with the run it stopped: the next run goes ahead
        algorithm.runLayout(graph);
        // The second run moves a from 100 to below 50, toward the origin.
        assertTrue(graph.boundsOf(a).x() < 50);
    }

    @Test
    void emptyGraphCannotBeLaidOutAndPlacersNeedGraphAndLayouter() {
        // A graph without nodes cannot be laid out.
        assertFalse(new LayoutAlgorithm().canLayout(new LayoutGraph()));
        // The graph argument is checked first, so with both arguments null the message names the
        // graph.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new CenteringPlacer(null, null));
        assertEquals("LayoutGraph must not be null", e.getMessage());
        e = assertThrows(IllegalArgumentException.class, () -> new CenteringPlacer(null, new LayoutGraph()));
        assertEquals("Layouter must not be null", e.getMessage());
    }

    @Test
    void point3FValues() {
        Point3F p = new Point3F(3, 4, 0);
        // The 3-4-5 triangle gives length 5 and a squared distance of 25 from the origin.
        assertEquals(5, p.length());
        assertEquals(25, new Point3F().squaredDistanceTo(p));
        // setLength keeps the direction, scaling (3, 4) to (6, 8).
        p.setLength(10);
        assertTrue(p.approxEquals(new Point3F(6, 8, 0)));
        // Adding null leaves p as it was. Then adding (1, 1, 1) scaled by 2 gives (8, 10, 2).
        p.add(null);
        p.addScaled(new Point3F(1, 1, 1), 2);
        assertTrue(p.approxEquals(new Point3F(8, 10, 2)));
        Point3F zero = new Point3F();
        // Normalizing a zero vector leaves it zero.
        zero.normalize();
        assertTrue(zero.isZero());
        // isZero is an exact test, so even 1e-300 is not zero.
        assertFalse(new Point3F(1e-300, 0, 0).isZero());
        // A z difference of 0.0001 falls outside the tolerance of approximate equality.
        assertFalse(Point3F.pointsApproxEqual(p, new Point3F(8, 10, 2.0001)));
        // formatPoint writes each coordinate with two decimals, with " : " between them, matching
        // String.format with the same pattern.
        assertEquals(String.format("%.2f : %.2f : %.2f", 1.5, 0.0, -2.0), Point3F.formatPoint(new Point3F(1.5, 0, -2)));
        // Subtracting (8, 10, 2) from p into p itself leaves p at zero. The returned accumulator
        // also shows x as 0.
        Accumulator into = p.subtractInto(new Point3F(8, 10, 2), p);
        assertTrue(into.getX() == 0 && p.isZero());
    }
}
