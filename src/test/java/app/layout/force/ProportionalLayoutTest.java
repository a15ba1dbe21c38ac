/*
 * Checks that ProportionalLayout hands each grid cell's nodes to a delegate layout, one cell at a
 * time, and then sizes and positions the grid's rows and columns from what the delegate produced.
 * LineLayout is the delegate: it places the nodes it receives in a row and records each batch, so
 * tests can compare the batches with the expected cell groups. node() creates a node and can give
 * it a cell, and placeTracks gives the tracks real extents so a node's location can pick its cell.
 * The tests cover a graph with no grid, a spanning cell, a node that takes a referenced node's
 * cell, a node found by location, and a null delegate.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.Graph;
import app.core.Layout;
import app.core.constraint.Constraints;
import app.core.grid.Cell;
import app.core.grid.Grid;
import app.core.grid.SpreadGroup;
import app.reflect.Node;
import app.reflect.NodeIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ProportionalLayoutTest {
    /** Puts the nodes it sees in a line from (0, 0), 10 apart, and records what it saw. */
    static final class LineLayout implements Layout {
        /**
         * Holds one list per doLayout call, in call order, which the tests compare with the
         * expected cell grouping.
         */
        final List<List<Node>> runs = new ArrayList<>();

        public boolean canLayout(Graph graph) {
            // An empty graph is refused, so the grid layout cannot pass an empty cell to this
            // delegate.
            return graph.nodeCount() > 0;
        }

        public void doLayout(Graph graph) {
            List<Node> seen = new ArrayList<>();
            double x = 0;
            for (NodeIterator iter = graph.getNodes(); iter.hasNext(); iter.advance()) {
                Node node = iter.next();
                seen.add(node);
                graph.boundsOf(node).setLocation(x, 0);
                // Steps past the node's width plus a gap of 10, so widths 20 then 30 give x values
                // 0 and 30.
                x += graph.getWidth(node) + 10;
            }
            runs.add(seen);
        }
    }

    private final Graph graph = new Graph();
    private final Grid grid = new Grid(2, 2);
    private final LineLayout delegate = new LineLayout();

    /**
     * A negative row means the node gets no cell, and column is then ignored.
     */
    private Node node(double x, double y, double w, double h, int row, int column) {
        Node node = graph.createNode(x, y, w, h);
        if (row >= 0) {
            grid.setCell(node, new Cell(grid.getRow(row), grid.getColumn(column)));
        }
        return node;
    }

    /** Tracks of 100 from 0, so that locations fall into cells. */
    private void placeTracks() {
        for (int i = 0; i < 2; i++) {
            grid.getRow(i).setPosition(100 * i);
            grid.getRow(i).setSize(100);
            grid.getColumn(i).setPosition(100 * i);
            grid.getColumn(i).setSize(100);
        }
    }

    private void assertAt(double x, double y, Node node) {
        assertEquals(x, graph.getX(node));
        assertEquals(y, graph.getY(node));
    }

    @Test
    void laysOutEachCellOnceAndPlacesRowsAndColumnsInOrder() {
        // a is created before b in the same cell, so the delegate sees a first even though a sits
        // at (300, 300).
        Node a = node(300, 300, 20, 10, 0, 0);
        Node b = node(5, 5, 30, 10, 0, 0);
        Node c = node(7, 9, 40, 25, 0, 1);
        Node d = node(1, 2, 15, 15, 1, 1);
        grid.getRow(1).setMinimumSize(20);
        graph.setDataProvider(Grid.KEY, grid);
        ProportionalLayout layout = new ProportionalLayout(delegate);

        assertTrue(layout.canLayout(graph));
        layout.doLayout(graph);

        // Three batches for four nodes, one per occupied cell, ordered by row and then by column:
        // (0,0), (0,1), (1,1).
        assertEquals(List.of(List.of(a, b), List.of(c), List.of(d)), delegate.runs);
        // row 0: tallest cell 25; row 1: its minimum 20 beats d's 15
        assertEquals(0, grid.getRow(0).getPosition());
        assertEquals(25, grid.getRow(0).getSize());
        assertEquals(25, grid.getRow(1).getPosition());
        assertEquals(20, grid.getRow(1).getSize());
        // column 0: a, 10, b = 60 wide; column 1: c's 40
        assertEquals(60, grid.getColumn(0).getSize());
        // Column 1 starts where column 0 ends, at 0 + 60.
        assertEquals(60, grid.getColumn(1).getPosition());
        assertEquals(40, grid.getColumn(1).getSize());
        assertAt(0, 0, a);
        // b follows a by a's width 20 plus the gap 10.
        assertAt(30, 0, b);
        assertAt(60, 0, c);
        // The delegate put d at (0, 0), so its final place is the origin of its cell: column 1 at
        // 60 and row 1 at 25.
        assertAt(60, 25, d);
        // The layout adds and removes no nodes.
        assertEquals(4, countNodes());
    }

    private int countNodes() {
        int count = 0;
        for (NodeIterator iter = graph.getNodes(); iter.hasNext(); iter.advance()) {
            count++;
        }
        return count;
    }

    @Test
    void withoutGridTheDelegateLaysOutTheWholeGraph() {
        Node a = node(50, 50, 20, 10, -1, 0);
        Node b = node(0, 90, 30, 10, -1, 0);

        // No Grid.KEY provider is set, so the delegate runs once over the whole graph.
        new ProportionalLayout(delegate).doLayout(graph);

        assertEquals(List.of(List.of(a, b)), delegate.runs);
        assertAt(30, 0, b);
    }

    @Test
    void spanningCellTakesTheSpreadGroupUnderTheNode() {
        placeTracks();
        Node f = node(0, 0, 50, 10, 0, 0);
        // With tracks at 0 and 100, e's location (140, 30) lies in row 0, column 1. Column 0
        // shrinks to f's width of 50, so e lands at x 50.
        Node e = graph.createNode(140, 30, 30, 30);
        grid.setCell(e, new Cell(new SpreadGroup(grid.getRow(0), grid.getColumn(0)),
                new SpreadGroup(grid.getRow(0), grid.getColumn(1))));
        graph.setDataProvider(Grid.KEY, grid);

        new ProportionalLayout(delegate).doLayout(graph);

        assertEquals(List.of(List.of(f), List.of(e)), delegate.runs);
        assertAt(50, 0, e);
    }

    @Test
    void constrainedNodeTakesItsReferencesCell() {
        Node a = node(0, 0, 20, 10, 0, 0);
        Node c = node(0, 0, 40, 10, 1, 1);
        graph.setDataProvider(Grid.KEY, grid);
        // The Constraints provider maps c to a, so c goes into a's cell, after a in the same
        // batch, at 20 + 10 = 30.
        graph.setDataProvider(Constraints.KEY, Map.of(c, a)::get);

        new ProportionalLayout(delegate).doLayout(graph);

        assertEquals(List.of(List.of(a, c)), delegate.runs);
        assertAt(30, 0, c);
    }

    @Test
    void nodeWithoutCellIsFoundByLocationUnlessDisabled() {
        placeTracks();
        // g has no cell, but its location (150, 150) lies in row 1, column 1 of the placed tracks.
        Node g = node(150, 150, 10, 10, -1, 0);
        graph.setDataProvider(Grid.KEY, grid);
        ProportionalLayout layout = new ProportionalLayout(delegate);

        layout.doLayout(graph);
        assertAt(0, 0, g);
        // Row 0 holds no node, so it collapses and row 1 starts at 0 with g's height of 10.
        assertEquals(0, grid.getRow(1).getPosition());
        assertEquals(10, grid.getRow(1).getSize());

        // With location lookup turned off, the second run gives row 0 the height 10 and leaves row
        // 1 empty.
        layout.setEnabled(false);
        layout.doLayout(graph);
        assertEquals(10, grid.getRow(0).getSize());
        assertEquals(0, grid.getRow(1).getSize());
    }

    @Test
    void cannotLayoutWithoutDelegate() {
        // The graph is not empty, so the refusal can only come from the null delegate.
        node(0, 0, 10, 10, -1, 0);
        assertFalse(new ProportionalLayout(null).canLayout(graph));
    }
}
