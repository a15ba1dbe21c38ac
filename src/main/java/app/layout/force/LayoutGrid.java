package app.layout.force;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The primary state of a {@link DualAxisLayout}: a grid of column lines (through the items that
 * move horizontally, see {@link LayoutItem#setMoves}) and row lines (through the items that move
 * vertically), between two outer lines {@link #SPACING} beyond all items. Every item lies in the
 * cell between two neighbouring columns and two neighbouring rows. The initializer builds the grid
 * from the item positions when a run starts; the forces then keep the lines off the items and near
 * their neighbouring lines, the items inside their cells, linked items together and members near
 * their groups.
 */
final class LayoutGrid {
    /** The room kept on each side of a line. */
    static final double SPACING = 20.0;
    /** The step limit of the grid's stop criterion. */
    static final int MAX_STEPS = 300;

    private final CoolingSchedule scheduler = new CoolingSchedule();
    private final ChangeListener initializer = this::build;
    private final Force force = new NodeRepulsionForce(this);
    private final Force xForce = new PowerEdgeForce(this);
    private final Force yForce = new RepulsionForce();
    private final Force zForce = new ContactForce();
    private GridColumn[] columns;
    private GridRow[] rows;
    private double[] columnGaps;
    private double[] rowGaps;
    private Map<LayoutItem, Cell> cellMap;

    LayoutGrid() {
        scheduler.setMaxSteps(MAX_STEPS);
    }

    /** The stop criterion of a grid run. */
    Renderable getScheduler() {
        return scheduler;
    }

    /** Builds the grid when a run starts. */
    ChangeListener getInitializer() {
        return initializer;
    }

    /** Draws each line toward its neighbouring lines ({@link NodeRepulsionForce}). */
    Force getForce() {
        return force;
    }

    /** Keeps the lines off the items and the items inside their cells ({@link PowerEdgeForce}). */
    Force getXForce() {
        return xForce;
    }

    /** Pulls the items along their edges ({@link RepulsionForce}). */
    Force getYForce() {
        return yForce;
    }

    /** Pulls the items toward their enclosing items ({@link ContactForce}). */
    Force getZForce() {
        return zForce;
    }

    /** The item's cell in the grid built for the run. */
    Cell cellOf(LayoutItem item) {
        return cellMap.get(item);
    }

    static GridColumn[] getColumns(LayoutGrid grid) {
        return grid.columns;
    }

    static GridRow[] getRows(LayoutGrid grid) {
        return grid.rows;
    }

    /** The room the items between columns index and index + 1 need: the largest size, spaced. */
    static double getColumnGap(LayoutGrid grid, int index) {
        return grid.columnGaps[index];
    }

    /** The room the items between rows index and index + 1 need: the largest size, spaced. */
    static double getRowGap(LayoutGrid grid, int index) {
        return grid.rowGaps[index];
    }

    /** The cell of every item, or null before the grid is built. */
    static Map<LayoutItem, Cell> getCellMap(LayoutGrid grid) {
        return grid.cellMap;
    }

    private void build(LayoutFrame frame, ChangeEvent event) {
        List<LayoutItem> items = frame.getNodeIndex().items();
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        List<LayoutItem> columnItems = new ArrayList<>();
        List<LayoutItem> rowItems = new ArrayList<>();
        for (LayoutItem item : items) {
            minX = Math.min(minX, item.getX() - item.getRadius());
            maxX = Math.max(maxX, item.getX() + item.getRadius());
            minY = Math.min(minY, item.getY() - item.getRadius());
            maxY = Math.max(maxY, item.getY() + item.getRadius());
            if (item.movesHorizontally()) {
                columnItems.add(item);
            }
            if (item.movesVertically()) {
                rowItems.add(item);
            }
        }
        columnItems.sort(Comparator.comparingDouble(LayoutItem::getX));
        rowItems.sort(Comparator.comparingDouble(LayoutItem::getY));
        int last = columnItems.size() + 1;
        columns = new GridColumn[last + 1];
        columns[0] = new GridColumn(0, null, minX - SPACING, SPACING);
        columns[last] = new GridColumn(last, null, maxX + SPACING, SPACING);
        for (int i = 1; i < last; i++) {
            columns[i] = new GridColumn(i, columnItems.get(i - 1), 0.0, SPACING);
        }
        last = rowItems.size() + 1;
        rows = new GridRow[last + 1];
        rows[0] = new GridRow(0, null, minY - SPACING, SPACING);
        rows[last] = new GridRow(last, null, maxY + SPACING, SPACING);
        for (int i = 1; i < last; i++) {
            rows[i] = new GridRow(i, rowItems.get(i - 1), 0.0, SPACING);
        }
        columnGaps = new double[columns.length - 1];
        rowGaps = new double[rows.length - 1];
        Arrays.fill(columnGaps, 2 * SPACING);
        Arrays.fill(rowGaps, 2 * SPACING);
        cellMap = new HashMap<>();
        for (LayoutItem item : items) {
            // A line's own line comes first in its cell; other items lie in the band around them.
            int c = item.movesHorizontally()
                    ? columnItems.indexOf(item) + 1 : columnBand(item.getX());
            int r = item.movesVertically() ? rowItems.indexOf(item) + 1 : rowBand(item.getY());
            Cell cell = new Cell(columns[c], columns[c + 1], rows[r], rows[r + 1]);
            cellMap.put(item, cell);
            if (!item.movesHorizontally() && !item.movesVertically()) {
                columns[c].getTrailing().add(item);
                columns[c + 1].getLeading().add(item);
                rows[r].getTrailing().add(item);
                rows[r + 1].getLeading().add(item);
                columnGaps[c] = Math.max(columnGaps[c], item.getSize() + 2 * SPACING);
                rowGaps[r] = Math.max(rowGaps[r], item.getSize() + 2 * SPACING);
            }
        }
    }

    /** The index of the last column at or before x, short of the outer right one. */
    private int columnBand(double x) {
        int band = 0;
        while (band + 2 < columns.length && columns[band + 1].getValue() <= x) {
            band++;
        }
        return band;
    }

    /** The index of the last row at or above y, short of the outer bottom one. */
    private int rowBand(double y) {
        int band = 0;
        while (band + 2 < rows.length && rows[band + 1].getValue() <= y) {
            band++;
        }
        return band;
    }

    /** The columns and rows around an item. */
    static final class Cell {
        private final GridColumn firstColumn;
        private final GridColumn secondColumn;
        private final GridRow firstRow;
        private final GridRow secondRow;

        Cell(GridColumn firstColumn, GridColumn secondColumn, GridRow firstRow, GridRow secondRow) {
            this.firstColumn = firstColumn;
            this.secondColumn = secondColumn;
            this.firstRow = firstRow;
            this.secondRow = secondRow;
        }

        GridColumn getFirstColumn() {
            return firstColumn;
        }

        GridColumn getSecondColumn() {
            return secondColumn;
        }

        GridRow getFirstRow() {
            return firstRow;
        }

        GridRow getSecondRow() {
            return secondRow;
        }
    }
}
