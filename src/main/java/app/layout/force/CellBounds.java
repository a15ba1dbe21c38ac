package app.layout.force;

import app.core.grid.Cell;
import app.core.grid.Column;
import app.core.grid.Row;

/**
 * The cell, a row and a column, that the grid solver assigns to a node; the solver reads no more
 * than whether a node has one.
 */
final class CellBounds {
    CellBounds(Row row, Column column) {
    }

    CellBounds(Cell cell) {
        this(cell.getRow(), cell.getColumn());
    }
}
