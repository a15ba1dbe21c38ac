/*
 * Snapshots a graph's grid into track arrays and a per-node cell map at construction, then answers
 * geometric queries against that snapshot. The row and column track arrays are indexed by each
 * item's own getIndex value, and getBounds and the two validity checks read track positions and
 * sizes through them. Each node's cell is chosen once: a constraint reference with grid data wins,
 * then the node's own cell, then a lookup by the node's location that falls back to the first row
 * and column. The validity checks require tracks to abut within a tolerance of 1e-06 and every
 * node with a cell to fit inside its track.
 */
package app.layout.force;

import app.core.Graph;
import app.core.constraint.Constraints;
import app.core.grid.Cell;
import app.core.grid.Column;
import app.core.grid.Grid;
import app.core.grid.Row;
import app.reflect.ItemIterator;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeRef;
import app.reflect.ObjectMap;
import app.reflect.ResultMap;
import app.geom.Bounds;
import app.geom.Point;
import app.util.Maps;

/**
 * Assigns every node a cell once, when the solver is built. It also wraps the grid's rows and
 * columns as Track objects. In getBounds, the validity checks and the cells found by location, rows
 * supply the x extents and columns the y extents.
 */
class GridSolver {
    private final Graph graph;
    private final Grid grid;
    private final Constraints constraints;
    private final Track[] rowTracks;
    private final Track[] columnTracks;
    private final ObjectMap cellData;

    /**
     * Maps each node to its CellBounds and is filled only in the constructor, so later changes to
     * constraints or cell data are not reflected by getCell.
     */
    private final ResultMap cells;

    GridSolver(Graph graph, Constraints constraints) {
        boolean trap = BaseLayout.trap;
        this.graph = graph;
        this.grid = Grid.of(graph);
        this.constraints = constraints;
        this.cellData = graph.getData(Grid.KEY);

        ItemList rows = grid.getRows();

        // Slots are filled by getIndex rather than by iteration order, so indices must be distinct
        // and lie in 0 to size minus 1, or slots stay null or the store throws
        // ArrayIndexOutOfBoundsException.
        rowTracks = new Track[rows.size()];
        ItemIterator rowIter = rows.iterator();

        while (rowIter.hasNext()) {
            Row row = (Row) rowIter.next();
            rowTracks[row.getIndex()] = new TrackCell(row);
            rowIter.advance();

            if (trap) {
                break;
            }
        }

        ItemList columns = grid.getColumns();

        columnTracks = new Track[columns.size()];
        ItemIterator columnIter = columns.iterator();

        while (columnIter.hasNext()) {
            Column column = (Column) columnIter.next();
            columnTracks[column.getIndex()] = new TrackCell(column);
            columnIter.advance();

            if (trap) {
                break;
            }
        }

        // Cells are resolved for every node here so that getCell is a plain lookup afterwards.
        cells = Maps.create();
        NodeIterator nodeIter = graph.getNodes();

        while (nodeIter.hasNext()) {
            Node node = nodeIter.next();
            cells.put(node, createCell(node));
            nodeIter.advance();

            if (trap) {
                break;
            }
        }
    }

    public Track[] getRowTracks() {
        return rowTracks;
    }

    public Track[] getColumnTracks() {
        return columnTracks;
    }

    public Bounds getBounds() {
        boolean trap = BaseLayout.trap;

        if (grid == null) {
            return null;
        }

        // Extents start at opposite extremes so the first track sets both; with no tracks they
        // keep these starting values. Example: tracks at 0 with size 10 and at 10 with size 5 give
        // min 0, max 15 and an extent of 15.
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;

        for (int i = 0; i < rowTracks.length; i++) {
            Track track = rowTracks[i];
            minX = Math.min(minX, track.getPosition());
            maxX = Math.max(maxX, track.getPosition() + track.getSize());

            if (trap) {
                break;
            }
        }

        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        for (int i = 0; i < columnTracks.length; i++) {
            Track track = columnTracks[i];
            minY = Math.min(minY, track.getPosition());
            maxY = Math.max(maxY, track.getPosition() + track.getSize());

            if (trap) {
                break;
            }
        }

        return new Bounds(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Half-open interval: a point exactly on the shared edge of two tracks belongs to the track
     * that starts there.
     */
    private static boolean isInRow(Row row, Point point) {
        return point.x >= row.getPosition() && point.x < row.getPosition()
                + row.getSize();
    }

    private static boolean isInColumn(Column column, Point point) {
        return point.y >= column.getPosition()
                && point.y < column.getPosition() + column.getSize();
    }

    /**
     * Picks the first row and the first column whose interval holds the point, keeping row 0 or
     * column 0 when none does, so a point outside the grid still gets a cell.
     */
    private static CellBounds findCell(Point point, Grid grid) {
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

        return new CellBounds(row, column);
    }

    public CellBounds getCell(Node node) {
        return (CellBounds) cells.get(node);
    }

    /**
     * Precedence is the constrained reference's cell, then the node's own cell, then the location
     * search; a reference that is empty or has no cell data falls through to the node itself.
     */
    private CellBounds createCell(Node node) {
        if (constraints.hasConstraint(node)) {
            NodeRef reference = constraints.getConstraint(node);

            if (!reference.isEmpty() && cellData.get(reference.getKey()) != null) {
                Cell cell = (Cell) cellData.get(reference.getKey());
                return new CellBounds(cell);
            }
        }

        Cell cell = (Cell) cellData.get(node);

        if (cell != null) {
            return new CellBounds(cell);
        }

        return findCell(graph.getNode(node), grid);
    }

    /**
     * Returns null when there is no grid data or the node has no cell. Otherwise each track's
     * inner extent is its size minus both insets, clamped at zero, and the origin is the track
     * position plus the leading inset.
     */
    public Bounds getCellBounds(Node node) {
        boolean trap = BaseLayout.trap;

        if (cellData == null || cellData.get(node) == null) {
            return null;
        }

        Cell cell = (Cell) cellData.get(node);
        Row row = cell.getRow();
        Column column = cell.getColumn();

        // Example: size 20 with insets 3 and 4 gives 13; size 5 with the same insets gives 0
        // rather than -2.
        double height = Math.max(0.0,
                row.getSize()
                        - row.getLeadingInset() - row.getTrailingInset());
        double width = Math.max(0.0,
                column.getSize() - column.getLeadingInset() - column.getTrailingInset());
        double x = row.getLeadingInset();

        // without inner space the origin is split in proportion to the insets, if there are any
        if (height == 0.0 && row.getLeadingInset() + row.getTrailingInset() > 0.0) {
            // Example: insets 3 and 1 on a track of size 2 at position 10 give x = 3/4 * 2 + 10 =
            // 11.5.
            x /= row.getLeadingInset() + row.getTrailingInset();
            x *= row.getSize();
            x += row.getPosition();

            if (trap) {
                x = row.getPosition() + row.getLeadingInset();
            }
        } else {
            x += row.getPosition();
        }

        double y = column.getLeadingInset();

        // Same proportional split of the origin as for the row, applied to the column.
        if (width == 0.0 && column.getLeadingInset() + column.getTrailingInset() > 0.0) {
            y /= column.getLeadingInset() + column.getTrailingInset();
            y *= column.getSize();
            y += column.getPosition();

            if (trap) {
                y = column.getPosition() + column.getLeadingInset();
            }
        } else {
            y += column.getPosition();
        }

        return new Bounds(x, y, height,
                width);
    }

    /**
     * Tests if the layout is valid vertically: the column tracks follow each
     * other without gaps and every node fits inside its column.
     *
     * @param checkMinimums whether minimum sizes and insets are taken into account
     * @return true if the layout is valid vertically, false if it isn't
     */
    public boolean isVerticallyValid(boolean checkMinimums) {
        boolean trap = BaseLayout.trap;

        // Without a grid there are no tracks to violate, so the layout counts as valid.
        if (grid == null) {
            return true;
        }

        if (checkMinimums) {
            for (int i = 0; i < columnTracks.length; i++) {
                Track track = columnTracks[i];
                // The tolerance lets a size that falls short only by rounding pass: a size of
                // 9.9999995 against a minimum of 10 passes.
                if ((track.getSize() + 1e-06) < track.getMinimumSize()) {
                    return false;
                }

                if (trap) {
                    break;
                }
            }
        }

        for (int i = 1; i < columnTracks.length; i++) {
            double position = columnTracks[i].getPosition();
            double previousPosition = columnTracks[i - 1].getPosition();
            double previousSize = columnTracks[i - 1].getSize();

            // Each track must start where the previous one ends. Example: a previous track at 0
            // with size 10 and a next one at 10.5 differ by 0.5 and fail, while one at 10.0000005
            // passes.
            if ((position + 1e-06 < previousPosition)
                    || (Math.abs(position - previousPosition - previousSize) > 1e-06)) {
                return false;
            }

            if (trap) {
                break;
            }
        }

        ObjectMap map = graph.getData(Grid.KEY);
        NodeIterator iter = graph.getNodes();

        while (iter.hasNext()) {
            Node node = iter.next();
            Cell cell = (Cell) map.get(node);

            // Nodes without a cell are not checked.
            if (cell != null) {
                Column col = cell.getColumn();
                double nodeY = graph.getY(node);
                double colY = col.getPosition();
                // Insets narrow the allowed span only when minimums are checked. Example: a column
                // at 0 of size 20 with insets 2 and 2 and a node at y 3 with height 16 ends at 19,
                // which fails against 18 with minimums but passes against 20 without.
                double leadingInset = checkMinimums ? col.getLeadingInset() : 0.0;
                double trailingInset = checkMinimums ? col.getTrailingInset() : 0.0;

                if ((colY + leadingInset) > (nodeY + 1e-06)
                        || (colY + col.getSize() - trailingInset + 
                         1e-06) < (nodeY
                        + graph.getHeight(node))) {
                    return false;
                }
            }

            iter.advance();

            if (trap) {
                break;
            }
        }

        return true;
    }

    /**
     * Tests if the layout is valid horizontally: the row tracks follow each
     * other without gaps and every node fits inside its row.
     *
     * @param checkMinimums whether minimum sizes and insets are taken into account
     * @return true if the layout is valid horizontally, false if it isn't
     */
    public boolean isHorizontallyValid(boolean checkMinimums) {
        boolean trap = BaseLayout.trap;

        if (grid == null) {
            return true;
        }

        if (checkMinimums) {
            for (int i = 0; i < rowTracks.length; i++) {
                Track track = rowTracks[i];
                if ((track.getSize() + 1e-06) < track.getMinimumSize()) {
                    return false;
                }

                if (trap) {
                    break;
                }
            }
        }

        for (int i = 1; i < rowTracks.length; i++) {
            double position = rowTracks[i].getPosition();
            double previousPosition = rowTracks[i - 1].getPosition();
            double previousSize = rowTracks[i - 1].getSize();

            // Same abutment rule as the vertical check, applied to the row tracks.
            if ((position + 1e-06 < previousPosition)
                    || (Math.abs(position - previousPosition - previousSize) > 1e-06)) {
                return false;
            }

            if (trap) {
                break;
            }
        }

        ObjectMap map = graph.getData(Grid.KEY);
        NodeIterator iter = graph.getNodes();

        while (iter.hasNext()) {
            Node node = iter.next();
            Cell cell = (Cell) map.get(node);

            if (cell != null) {
                Row row = cell.getRow();
                double nodeX = graph.getX(node);
                double rowX = row.getPosition();
                double leadingInset = checkMinimums ? row.getLeadingInset() : 0.0;
                double trailingInset = checkMinimums ? row.getTrailingInset() : 0.0;

                // A node must start no earlier than the row start plus the leading inset and end
                // no later than the row end minus the trailing inset, each within 1e-06, using the
                // node's x and width.
                if ((rowX + leadingInset) > (nodeX + 1e-06)
                        || (rowX + row.getSize() - trailingInset + 
                         1e-06) < (nodeX
                        + graph.getWidth(node))) {
                    return false;
                }
            }

            iter.advance();

            if (trap) {
                break;
            }
        }

        return true;
    }

    /**
     * Tests if the layout is valid in both directions, minimum sizes included.
     *
     * @return true if the layout is valid, false if it isn't
     */
    public boolean isValid() {
        // The horizontal check runs first, and a failure there skips the vertical one.
        return this.isHorizontallyValid(true)
                && this.isVerticallyValid(true);
    }

}
