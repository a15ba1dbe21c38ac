package app.layout.force;

import app.core.grid.Column;
import app.core.grid.Row;
import app.core.grid.SpreadGroup;

import java.util.Objects;

/**
 * The row and column whose cell a node is laid out in; entries with the same row and column are
 * equal.
 */
final class CellEntry {
    private final Row row;
    private final Column column;

    CellEntry(Row row, Column column) {
        this.row = row;
        this.column = column;
    }

    CellEntry(SpreadGroup group) {
        this(group.getRow(), group.getColumn());
    }

    Row getRow() {
        return row;
    }

    Column getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CellEntry && ((CellEntry) other).row == row
                && ((CellEntry) other).column == column;
    }

    @Override
    public int hashCode() {
        return Objects.hash(row, column);
    }
}
