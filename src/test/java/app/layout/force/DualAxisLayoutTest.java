/*
 * Tests the dual-axis layout, which keeps nodes inside the cells of a grid whose column and row
 * lines are themselves nodes that move along one axis. It checks which forces configure installs
 * into a LayoutAlgorithm and in which slots. It checks that a full run keeps nodes in their cells
 * and pushes apart the ones that overlap. It also checks the values two of the grid's forces give
 * on frames built by hand. Each hand-built grid is made the way a run starts: default items first,
 * then the line marks, then the grid's initializer.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import app.layout.Box;
import app.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

import java.util.List;

class DualAxisLayoutTest {
    @Test
    void configureInstallsTheGridStateAndTheSecondaryGroupOnlyWhenAsked() {
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        DualAxisLayout layout = new DualAxisLayout(false);
        layout.configure(algorithm);
        // The grid state is read through a static accessor after configure, so the checks below
        // can compare its objects with what was put into the algorithm.
        LayoutGrid grid = DualAxisLayout.getPrimaryState(layout);
        // Slots 0 and 1 hold constraints around the primary forces, and slot 2 holds the grid's
        // own force. Slots 3 to 5 hold constraints around its x, y and z forces. No pre-modifier
        // is added while the secondary group is off.
        List forces = algorithm.getForces();

        assertSame(grid.getScheduler(), algorithm.getStopCriterion());
        assertEquals(6, forces.size());
        assertSame(grid.getForce(), forces.get(2));
        assertSame(grid.getXForce(), ((Constraint) forces.get(3)).getValue());
        assertSame(grid.getYForce(), ((Constraint) forces.get(4)).getValue());
        assertSame(grid.getZForce(), ((Constraint) forces.get(5)).getValue());
        assertTrue(algorithm.getPreModifiers().isEmpty());

        // The setters are called after configure, and their values are read back from the forces
        // already in the list. The test therefore expects them to change the installed instances.
        layout.setFirstIndex(2);
        layout.setSecondIndex(1);
        assertEquals(2, ((InverseDistanceForce) ((Constraint) forces.get(0)).getValue()).getMode());
        assertEquals(1, ((SecondStrategy) ((Constraint) forces.get(1)).getValue()).getIndex());

        // With the secondary group, two more constraints follow at slots 6 and 7, around a
        // ChainForce and a ContactForce, and one pre-modifier is added.
        LayoutAlgorithm both = new LayoutAlgorithm();
        new DualAxisLayout(true).configure(both);
        assertEquals(8, both.getForces().size());
        assertInstanceOf(ChainForce.class, ((Constraint) both.getForces().get(6)).getValue());
        assertInstanceOf(ContactForce.class, ((Constraint) both.getForces().get(7)).getValue());
        assertEquals(1, both.getPreModifiers().size());
    }

    @Test
    void runKeepsEveryNodeInItsCellOfTheGrid() {
        LayoutGraph graph = new LayoutGraph();
        // The column is 4 wide, centred on x = 0, and the row is 4 high, centred on y = 0, so
        // together they split the plane into quadrants. a and a2 start overlapping in the upper
        // left and b starts in the lower right. The edge links a to b across both lines.
        Node column = graph.createNode(-2, -60, 4, 120);
        Node row = graph.createNode(-60, -2, 120, 4);
        Node a = graph.createNode(-45, -35, 20, 20);
        Node a2 = graph.createNode(-40, -30, 20, 20);
        Node b = graph.createNode(25, 15, 20, 20);
        graph.createEdge(a, b);
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        // the lines are marked before the grid's initializer builds the grid from them
        algorithm.addInitializer((frame, event) -> {
            event.getItem(column).setMoves(true, false);
            event.getItem(row).setMoves(false, true);
        });
        DualAxisLayout layout = new DualAxisLayout(false);
        layout.configure(algorithm);

        algorithm.runLayout(graph);

        assertEquals(5, LayoutGrid.getCellMap(DualAxisLayout.getPrimaryState(layout)).size());
        // Adding half the line thickness gives each line's centre after the run. This is the
        // boundary the 20 by 20 boxes must stay on one side of.
        double x = graph.boundsOf(column).x() + 2;
        double y = graph.boundsOf(row).y() + 2;
        for (Node n : new Node[] {a, a2}) {
            Box box = graph.boundsOf(n);
            assertTrue(box.x() + 20 < x && box.y() + 20 < y, "left of the column, above the row");
        }
        Box box = graph.boundsOf(b);
        assertTrue(box.x() > x && box.y() > y, "right of the column, below the row");
        Box first = graph.boundsOf(a);
        Box second = graph.boundsOf(a2);
        // a and a2 share a cell. Being at least 20 apart on one axis means their 20 by 20 boxes no
        // longer overlap.
        assertTrue(Math.abs(first.x() - second.x()) >= 20 || Math.abs(first.y() - second.y()) >= 20,
                "the two in one cell pushed apart");

        // without lines, linked boxes end apart, with or without the secondary group
        for (boolean secondary : new boolean[] {false, true}) {
            LayoutGraph boxes = new LayoutGraph();
            Node[] nodes = linkedBoxes(boxes);
            LayoutAlgorithm run = new LayoutAlgorithm();
            new DualAxisLayout(secondary).configure(run);
            run.runLayout(boxes);
            int overlapping = 0;
            for (int i = 0; i < nodes.length; i++) {
                for (int j = i + 1; j < nodes.length; j++) {
                    Box p = boxes.boundsOf(nodes[i]);
                    Box q = boxes.boundsOf(nodes[j]);
                    // Uses strict interval overlap on both axes, so boxes that only touch at an
                    // edge are not counted.
                    if (p.x() < q.x() + q.width() && q.x() < p.x() + p.width()
                            && p.y() < q.y() + q.height() && q.y() < p.y() + p.height()) {
                        overlapping++;
                    }
                }
            }
            // Five nodes give ten pairs, and the test allows at most one of them to overlap.
            assertTrue(overlapping <= 1, overlapping + " of 10 pairs overlap");
        }
    }

    /** Boxes A(0,0) B(40,0) C(0,50) D(60,60, 30 wide) E(150,20), linked A-B, A-C, B-D, D-E. */
    static Node[] linkedBoxes(LayoutGraph graph) {
        // Boxes are given as corner and size. None of them overlaps at the start; for example, A
        // and B are 20 apart in x and A and C are 30 apart in y.
        Node[] n = {graph.createNode(0, 0, 20, 20), graph.createNode(40, 0, 20, 20),
            graph.createNode(0, 50, 20, 20), graph.createNode(60, 60, 30, 30),
            graph.createNode(150, 20, 20, 20)};
        graph.createEdge(n[0], n[1]);
        graph.createEdge(n[0], n[2]);
        graph.createEdge(n[1], n[3]);
        graph.createEdge(n[3], n[4]);
        return n;
    }

    /** The grid built at the start of a run on the graph, with {@code column} as a column line. */
    private static LayoutFrame grid(LayoutGrid grid, LayoutGraph graph, Node column) {
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        ChangeEvent event = new ChangeEvent(graph);
        LayoutFrame frame = new LayoutFrame(event, algorithm, true, false);
        // Default items come first so that the column has an item to mark. Marking it before the
        // grid's initializer runs is what makes that initializer treat it as a column line.
        new DefaultInitializer(algorithm).apply(frame, event);
        event.getItem(column).setMoves(true, false);
        grid.getInitializer().apply(frame, event);
        return frame;
    }

    @Test
    void nodeRepulsionPullsALineTowardItsNeighboursWithACutOffOfAtLeast300() {
        LayoutGraph graph = new LayoutGraph();
        Node column = graph.createNode(-2, -60, 4, 120);
        graph.createNode(-160, -10, 20, 20);
        Node big = graph.createNode(100, -200, 400, 400);
        LayoutGrid grid = new LayoutGrid();
        LayoutFrame frame = grid(grid, graph, column);
        Point3F force = new Point3F();

        // Only the column is a line, so only it gets a force here.
        new NodeRepulsionForce(grid).apply(frame.itemOf(column), frame, force);

        // left line 180 away, cut-off 300; right line 520 away, cut-off raised to the gap 400 + 40
        double expected = -180.0 * 180 / (300 * 300) + 520.0 * 520 / (440 * 440);
        assertEquals(expected, force.getX(), 1e-9);
        assertEquals(0, force.getY());
        Point3F untouched = new Point3F(1, 2, 3);
        // The big node is not marked as a line, so the force leaves the passed vector (1, 2, 3) as
        // it was.
        new NodeRepulsionForce(grid).apply(frame.itemOf(big), frame, untouched);
        assertEquals(1, untouched.getX(), "no line, no change");
    }

    @Test
    void powerEdgeForcePushesAnItemOffItsLinesAndPullsItBackInsideItsCell() {
        LayoutGraph graph = new LayoutGraph();
        Node column = graph.createNode(-2, -60, 4, 120);
        Node a = graph.createNode(-160, -10, 20, 20);
        graph.createNode(140, -10, 20, 20);
        LayoutGrid grid = new LayoutGrid();
        LayoutFrame frame = grid(grid, graph, column);
        LayoutItem item = frame.itemOf(a);
        PowerEdgeForce force = new PowerEdgeForce(grid);
        Point3F inside = new Point3F();

        // 30 from the left line, 150 from the column; rows at -80 and 80: repulsion from each
        force.apply(item, frame, inside);
        // The first term is 8 and the second about 0.0036, so the item is pushed right, away from
        // the nearer line.
        assertEquals(MathUtil.power(20.0 / 10, 3) - MathUtil.power(20.0 / 130, 3), inside.getX(), 1e-9);
        assertEquals(0, inside.getY(), 1e-9);

        // 10 past the left line: attraction (10 + size 20 + spacing 20)^3 back into the cell
        item.setPosition(-190, 0, 0);
        Point3F outside = new Point3F();
        force.apply(item, frame, outside);
        assertEquals(125000 - MathUtil.power(20.0 / 170, 3), outside.getX(), 1e-6);
    }
}
