package app.core.grid;

import java.util.Collection;
import java.util.List;

/**
 * The place of a node in a {@link Grid}: one row and column, or, for a spanning cell, several
 * (its spread groups), the first of which gives its row and column.
 */
public class Cell {
    private final List<SpreadGroup> groups;

    public Cell(Row row, Column column) {
        this(new SpreadGroup(row, column));
    }

    public Cell(SpreadGroup... groups) {
        this.groups = List.of(groups);
    }

    public Row getRow() {
        return groups.get(0).getRow();
    }

    public Column getColumn() {
        return groups.get(0).getColumn();
    }

    public boolean isSpanning() {
        return groups.size() > 1;
    }

    public Collection<SpreadGroup> getSpreadGroup() {
        return groups;
    }
}
