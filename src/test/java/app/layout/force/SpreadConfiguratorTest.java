package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class SpreadConfiguratorTest {
    private static long count(List list, Class type) {
        return list.stream().filter(type::isInstance).count();
    }

    @Test
    void runSwitchesFromRepulsionToAttractionToDelegationAsProgressPasses05And08() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(-40, 0, 20, 20);
        Node b = graph.createNode(40, 0, 20, 20);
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
                return frame.getStep() >= 9;
            }
        });
        List<double[]> steps = new ArrayList<>();
        algorithm.addIterationModifier((frame, event) -> {
            LayoutItem ia = event.getItem(a);
            LayoutItem ib = event.getItem(b);
            LayoutItem il = event.getItem(lone);
            steps.add(new double[] {frame.getTemperature(),
                Math.hypot(ia.getX() - ib.getX(), ia.getY() - ib.getY()), il.getX(), il.getY()});
        });

        algorithm.runLayout(graph);

        assertEquals(10, steps.size());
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
        assertEquals(1, count(withDefault.getLayoutListeners(), DefaultLayoutListener.class));
    }
}
