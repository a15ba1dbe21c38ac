package app.layout.force;

import app.core.grid.Cell;
import app.core.grid.Column;
import app.core.grid.Row;

/**
 * The row and column the grid solver assigns to a node.
 */
final class CellBounds {
    final Row row;
    final Column column;

    CellBounds(Row row, Column column) {
        this.row = row;
        this.column = column;
    }

    CellBounds(Cell cell) {
        this(cell.getRow(), cell.getColumn());
    }
}
