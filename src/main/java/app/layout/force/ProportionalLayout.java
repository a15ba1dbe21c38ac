/*
 * Lays out a graph cell by cell: each node is mapped to a CellEntry, the delegate layout runs once
 * per distinct entry through an Arranger, and the measured results size the grid. Row heights and
 * column widths start at each track's minimum and grow to the largest cell measured in them; the
 * tracks are then placed end to end from 0 and each cell adapter is applied. The enabled flag
 * controls whether nodes without a fixed cell, or with a spanning cell, are placed by their
 * location.
 */
package app.layout.force;

import app.core.Graph;
import app.core.Layout;
import app.core.LayoutBase;
import app.core.grid.Cell;
import app.core.grid.Column;
import app.core.grid.Grid;
import app.core.grid.Row;
import app.core.grid.SpreadGroup;
import app.core.constraint.Constraints;
import app.geom.Bounds;
import app.geom.Point;
import app.reflect.ItemIterator;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeRef;
import app.reflect.ObjectMap;
import app.reflect.ResultMap;
import app.util.Arranger;
import app.util.Maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A layout that assigns every node to a grid cell, lets the delegate layout
 * arrange the nodes of each cell and then sizes and places the grid's rows
 * and columns so that the cells fit.
 */
public class ProportionalLayout extends LayoutBase {
    /**
     * Read by resolveCell, so a change affects only later calls to doLayout.
     */
    private boolean enabled = true;

    /**
     * Creates a new ProportionalLayout algorithm.
     *
     * @param layout the layout algorithm used for the contents of each cell
     */
    public ProportionalLayout(Layout layout) {
        super(layout);
    }

    /**
     * Returns whether nodes are matched to cells by their location. This
     * flag is enabled by default.
     *
     * @return true if cells are found by location, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether nodes are matched to cells by their location. When
     * disabled, nodes without a cell are put into the first row and column.
     *
     * @param enable a flag determining whether cells are found by location
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean canLayout(Graph graph) {
        // False when no delegate is set, since each cell is laid out by the delegate.
        Layout layout = getDelegate();
        return layout != null
                && layout.canLayout(graph);
    }

    /**
     * Columns give the x extent and rows the y extent, matching isInRow and isInColumn below.
     */
    private static Bounds createBounds(Row row, Column column) {
        return new Bounds(column.getPosition(), row.getPosition(),
                column.getSize(), row.getSize());
    }

    /**
     * Returns the first spread group whose bounds contain the point, else the first group in the
     * collection's iteration order; an empty collection makes iterator().next() throw
     * NoSuchElementException.
     */
    private static CellEntry findEntry(
            Point point, Collection spreads) {
        boolean trap = BaseLayout.trap;

        for (Object spread : spreads) {
            SpreadGroup group = (SpreadGroup) spread;

            if (createBounds(group.getRow(),
                    group.getColumn()).contains(point)) {
                return new CellEntry(group);
            }

            if (trap) {
                break;
            }
        }

        return new CellEntry(
                (SpreadGroup) spreads.iterator().next());
    }

    /**
     * Half-open on the y axis, so a point on the boundary between two rows belongs to the row that
     * starts there.
     */
    private static boolean isInRow(Row row, Point point) {
        return point.y >= row.getPosition()
                && point.y < row.getPosition() + row.getSize();
    }

    private static boolean isInColumn(Column column, Point point) {
        return point.x >= column.getPosition()
                && point.x < column.getPosition()
                + column.getSize();
    }

    /**
     * Takes the first row and the first column containing the point, keeping row 0 and column 0
     * when none does.
     */
    private static CellEntry findCell(Point point, Grid grid) {
        boolean trap = BaseLayout.trap;

        Row row = grid.getRow(0);
        ItemIterator rowIter = grid.getRows().iterator();

        while (rowIter.hasNext()) {
            Row item = (Row) rowIter.next();

            if (isInRow(item, point)) {
                row = item;
                if (!trap) {
                    break;
                }
            }

            rowIter.advance();

            if (trap) {
                break;
            }
        }

        Column column = grid.getColumn(0);
        ItemIterator columnIter = grid.getColumns().iterator();

        while (columnIter.hasNext()) {
            Column item = (Column) columnIter.next();

            if (isInColumn(item, point)) {
                column = item;

                if (!trap) {
                    break;
                }
            }

            columnIter.advance();

            if (trap) {
                break;
            }
        }

        return new CellEntry(row, column);
    }

    /**
     * Precedence is a constrained reference with a cell, then the node's own cell, then a location
     * search or, when disabled, the first row and column. A spanning cell is narrowed to one of
     * its spread groups by location only when enabled.
     */
    private CellEntry resolveCell(Node node, Graph graph, Grid grid, Constraints constraints) {
        ObjectMap map = graph.getData(Grid.KEY);

        if (constraints.hasConstraint(node)) {
            NodeRef reference = constraints.getConstraint(node);

            if (!reference.isEmpty() && map.get(reference.getKey()) != null) {
                Cell cell = (Cell) map.get(reference.getKey());
                return new CellEntry(cell.getRow(),
                        cell.getColumn());
            }
        }

        Cell cell = (Cell) map.get(node);

        if (cell != null) {
            if (enabled && cell.isSpanning()) {
                return findEntry(graph.getNode(node),
                        cell.getSpreadGroup());
            } else {
                return new CellEntry(cell.getRow(),
                        cell.getColumn());
            }
        } else if (enabled) {
            return findCell(graph.getNode(node), grid);
        } else {
            return new CellEntry(grid.getRow(0),
                    grid.getColumn(0));
        }
    }

    /**
     * Lays out the nodes of each cell with the delegate layout, then grows
     * rows and columns to fit their cells and places them one after another.
     * Without a grid the delegate lays out the whole graph.
     *
     * @param graph the graph to perform the layout on
     */
    public void doLayout(Graph graph) {
        boolean trap = BaseLayout.trap;

        Grid grid = Grid.of(graph);

        // Without a grid there are no cells to fill, so the delegate handles the whole graph at
        // once.
        if (grid == null) {
            layoutDelegate(graph);
            return;
        }

        Constraints constraints = new Constraints(graph);
        ResultMap entryMap = Maps.create();
        HashSet seenEntries = new HashSet();
        ItemList spreadGroups = new ItemList();
        // Only nodes of the root constraint's group are visited; members of a constrained node's
        // group are mapped through that node below.
        NodeIterator nodeIter = constraints.getConstraint(constraints.getRootNode())
                .nodeIterator();

        while (nodeIter.hasNext()) {
            Node node = nodeIter.next();
            CellEntry entry = resolveCell(node, graph, grid, constraints);
            entryMap.put(node, entry);

            if (trap) {
                break;
            }

            // HashSet.add returns false for an entry equal to one already seen, so each distinct
            // cell is laid out once, in first-seen order.
            if (seenEntries.add(entry)) {
                spreadGroups.add(entry);
            }

            // Group members get the same entry as the node, overwriting any entry they had, so a
            // group stays together in one cell.
            if (constraints.hasConstraint(node)) {
                NodeIterator iter = constraints.getGroup(node).nodeIterator();

                while (iter.hasNext()) {
                    entryMap.put(iter.next(), entry);
                    iter.advance();

                    if (trap) {
                        break;
                    }
                }
            }

            nodeIter.advance();

            if (trap) {
                break;
            }
        }

        // Released once mapping is done; constraints is not used after this point.
        constraints.release();

        Arranger arranger = new Arranger(graph, entryMap);
        HashMap cellMap = new HashMap();
        ItemIterator entryIter = spreadGroups.iterator();

        // The arranger is given each entry before the delegate runs, and the CellAdapter is
        // created right after, so it captures that run's result before the next entry is added.
        while (entryIter.hasNext()) {
            CellEntry entry = (CellEntry) entryIter.next();
            arranger.add(entry);
            layoutDelegate(graph);
            cellMap.put(entry, new CellAdapter(entry, graph));
            entryIter.advance();

            if (trap) {
                break;
            }
        }

        arranger.finish();

        // Sizes start at each track's minimum, so a track with no cells keeps its minimum and
        // cells can only grow a track.
        double[] rowHeights = new double[grid.getRows().size()];
        double[] colWidths = new double[grid.getColumns().size()];
        ItemIterator iter = grid.getColumns().iterator();

        while (iter.hasNext()) {
            Column column = (Column) iter.next();
            colWidths[column.getIndex()] = column.getMinimumSize();
            iter.advance();

            if (trap) {
                break;
            }
        }

        iter = grid.getRows().iterator();

        while (iter.hasNext()) {
            Row row = (Row) iter.next();
            rowHeights[row.getIndex()] = row.getMinimumSize();
            iter.advance();

            if (trap) {
                break;
            }
        }

        iter = spreadGroups.iterator();

        // Each cell raises its row to its height and its column to its width. Example: a column
        // with minimum 30 holding cells of width 25 and 40 ends at 40.
        while (iter.hasNext()) {
            CellAdapter adapter = (CellAdapter) cellMap.get(iter.next());
            int rowIndex = adapter.getRowIndex();
            rowHeights[rowIndex] = Math.max(rowHeights[rowIndex],
                    adapter.getHeight());
            int columnIndex = adapter.getColumnIndex();
            colWidths[columnIndex] = Math.max(
                    colWidths[columnIndex],
                    adapter.getWidth());
            iter.advance();

            if (trap) {
                break;
            }
        }

        double[] rowOffsets = new double[rowHeights.length];

        // Offsets are running sums starting at 0. Example: heights 10, 20 and 5 give offsets 0, 10
        // and 30.
        for (int i = 0; i < rowHeights.length - 1; i++) {
            rowOffsets[i + 1] = rowOffsets[i]
                    + rowHeights[i];

            if (trap) {
                break;
            }
        }

        double[] columnOffsets = new double[colWidths.length];

        for (int i = 0; i < colWidths.length - 1; i++) {
            columnOffsets[i + 1] = columnOffsets[i]
                    + colWidths[i];

            if (trap) {
                break;
            }
        }

        // Tracks are written back only after all sizes are known, so each position reflects the
        // final sizes of the tracks before it.
        iter = grid.getColumns().iterator();

        while (iter.hasNext()) {
            Column column = (Column) iter.next();
            int idx = column.getIndex();
            column.setPosition(columnOffsets[idx]);
            column.setSize(colWidths[idx]);
            iter.advance();

            if (trap) {
                break;
            }
        }

        iter = grid.getRows().iterator();

        while (iter.hasNext()) {
            Row row = (Row) iter.next();
            int idx = row.getIndex();
            row.setPosition(rowOffsets[idx]);
            row.setSize(rowHeights[idx]);
            iter.advance();

            if (trap) {
                break;
            }
        }

        // Adapters are applied last, after every row and column has its final position and size.
        iter = spreadGroups.iterator();

        while (iter.hasNext()) {
            CellAdapter adapter = (CellAdapter) cellMap.get(iter.next());
            adapter.apply();
            iter.advance();

            if (trap) {
                break;
            }
        }
    }
}
