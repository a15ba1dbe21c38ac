package app.core.grid;

/**
 * One row and column that a spanning {@link Cell} covers.
 */
public class SpreadGroup {
    private final Row row;
    private final Column column;

    public SpreadGroup(Row row, Column column) {
        this.row = row;
        this.column = column;
    }

    public Row getRow() {
        return row;
    }

    public Column getColumn() {
        return column;
    }
}
