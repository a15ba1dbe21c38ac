package app.core.grid;

import app.core.Graph;
import app.reflect.DataProvider;
import app.reflect.ItemList;

import java.util.HashMap;
import java.util.Map;

/**
 * Rows and columns, and the cell of each node that has one. A caller stores the grid on a graph
 * as the data under {@link #KEY}; read as data it gives each node's {@link Cell}.
 */
public class Grid implements DataProvider {
    public static final Object KEY = "app.core.grid.Grid.KEY";

    private final ItemList rows = new ItemList();
    private final ItemList columns = new ItemList();
    private final Map<Object, Cell> cells = new HashMap<>();

    public Grid(int rowCount, int columnCount) {
        for (int i = 0; i < rowCount; i++) {
            rows.add(new Row(i));
        }
        for (int i = 0; i < columnCount; i++) {
            columns.add(new Column(i));
        }
    }

    /** The grid stored on the graph, or null. */
    public static Grid of(Graph graph) {
        return (Grid) graph.getDataProvider(KEY);
    }

    public ItemList getRows() {
        return rows;
    }

    public ItemList getColumns() {
        return columns;
    }

    public Row getRow(int index) {
        return (Row) rows.get(index);
    }

    public Column getColumn(int index) {
        return (Column) columns.get(index);
    }

    public void setCell(Object node, Cell cell) {
        cells.put(node, cell);
    }

    /** The cell of a node, or null. */
    public Object get(Object node) {
        return cells.get(node);
    }
}
