/*
 * Checks that SpreadConfigurator sets up a LayoutAlgorithm whose force rules change with progress:
 * repulsion between all items below 0.5, attraction along edges only up to 0.8, then delegated
 * rules. A custom stop criterion makes the energy step/10 and stops at step 9. An iteration
 * modifier records, for each step, the frame temperature, the distance between the linked pair and
 * the position of an unlinked node, so each step can be compared with the one before. The test
 * then checks that each listener and decay modifier is attached exactly once. Last, runs under the
 * default stop criterion must end within 2000 steps, keep the mean centre within 200 and keep
 * every linked pair between 25 and 100 apart.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.Box;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.NodeIterator;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class SpreadConfiguratorTest {
    /**
     * Counts the elements that are instances of type. The raw types let it take both listener and
     * modifier lists.
     */
    private static long count(List list, Class type) {
        return list.stream().filter(type::isInstance).count();
    }

    @Test
    void runSwitchesFromRepulsionToAttractionToDelegationAsProgressPasses05And08() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(-40, 0, 20, 20);
        Node b = graph.createNode(40, 0, 20, 20);
        // lone has no edge, so attraction alone never moves it, while repulsion and the delegated
        // rules do.
        Node lone = graph.createNode(0, 60, 20, 20);
        graph.createEdge(a, b);
        LayoutAlgorithm algorithm = new LayoutAlgorithm(false);
        new SpreadConfigurator().configure(algorithm);
        // progress 0.0, 0.1, ... 0.9, one value per step
        algorithm.setStopCriterion(new Renderable() {
            public double computeEnergy(LayoutFrame frame) {
                return frame.getStep() / 10.0;
            }

            public boolean shouldStop(LayoutFrame frame) {
                // Stopping at step 9 gives steps 0 through 9, which is the ten entries checked
                // below.
                return frame.getStep() >= 9;
            }
        });
        List<double[]> steps = new ArrayList<>();
        algorithm.addIterationModifier((frame, event) -> {
            LayoutItem ia = event.getItem(a);
            LayoutItem ib = event.getItem(b);
            LayoutItem il = event.getItem(lone);
            // The recorded temperature is the value the checks below compare with 0.5 and 0.8.
            steps.add(new double[] {frame.getTemperature(),
                Math.hypot(ia.getX() - ib.getX(), ia.getY() - ib.getY()), il.getX(), il.getY()});
        });

        algorithm.runLayout(graph);

        assertEquals(10, steps.size());
        // Starts at 1 so each step has a predecessor to compare with.
        for (int i = 1; i < steps.size(); i++) {
            double[] before = steps.get(i - 1);
            double[] now = steps.get(i);
            double loneMove = Math.hypot(now[2] - before[2], now[3] - before[3]);
            if (now[0] < 0.5) {
                assertTrue(now[1] > before[1] && loneMove > 0, "repulsion: all items apart");
            } else if (now[0] < 0.8) {
                assertTrue(now[1] < before[1] && loneMove == 0, "attraction: only along edges");
            } else {
                assertTrue(loneMove > 0, "delegation: both rules again");
            }
        }
        // the delegated rules balance the linked pair at the options' distance of 50
        assertEquals(50, steps.get(9)[1], 5);

        // prepare attaches the loaded listener class once, and its decay modifier runs
        assertEquals(1, count(algorithm.getLayoutListeners(), DefaultLayoutListener.class));
        assertEquals(1, count(algorithm.getIterationModifiers(), AttributeDecayModifier.class));
        LayoutAlgorithm withDefault = new LayoutAlgorithm();
        new SpreadConfigurator().configure(withDefault);
        // The default constructor also ends with exactly one listener of that class, so configure
        // adds no second one.
        assertEquals(1, count(withDefault.getLayoutListeners(), DefaultLayoutListener.class));

        // with the default stop criterion a run settles: the linked boxes, then a star of 1 + 6
        LayoutGraph boxes = new LayoutGraph();
        DualAxisLayoutTest.linkedBoxes(boxes);
        LayoutGraph star = new LayoutGraph();
        Node hub = star.createNode(0, 0, 20, 20);
        for (int i = 1; i < 7; i++) {
            // Six spokes at x 60 to 360, with y alternating between 30 and 0, each linked to the
            // hub.
            star.createEdge(hub, star.createNode(60 * i, 30 * (i % 2), 20, 20));
        }
        for (LayoutGraph g : List.of(boxes, star)) {
            double[] before = centre(g);
            LayoutAlgorithm run = new LayoutAlgorithm();
            new SpreadConfigurator().configure(run);
            run.runLayout(g);
            // Reaching the end before step 2000 shows that the default criterion stopped the run.
            assertTrue(run.getState().getStep() < 2000);
            double[] after = centre(g);
            assertTrue(Math.hypot(after[0] - before[0], after[1] - before[1]) < 200, "no drift");
            for (EdgeIterator it = g.getGraph().edges(); it.hasNext(); it.advance()) {
                Edge edge = it.next();
                // The distance is measured between the centres of the two boxes, not between their
                // corners.
                double d = Math.hypot(centre(g, edge.getSource())[0] - centre(g, edge.getTarget())[0],
                        centre(g, edge.getSource())[1] - centre(g, edge.getTarget())[1]);
                assertTrue(d > 25 && d < 100, "linked boxes " + d + " apart");
            }
        }
    }

    /**
     * The midpoint of the node's bounds box.
     */
    private static double[] centre(LayoutGraph g, app.reflect.Node node) {
        Box box = g.boundsOf(node);
        return new double[] {box.x() + box.width() / 2, box.y() + box.height() / 2};
    }

    /** The mean of the box centres. */
    private static double[] centre(LayoutGraph g) {
        double[] sum = new double[2];
        for (NodeIterator it = g.getGraph().nodes(); it.hasNext(); it.advance()) {
            double[] c = centre(g, it.next());
            // Each term is divided by the node count, so the sum is already the mean: centres at 0
            // and 100 give 50.
            sum[0] += c[0] / g.nodeCount();
            sum[1] += c[1] / g.nodeCount();
        }
        return sum;
    }
}
