package app.layout.force;

/**
 * A row of a {@link LayoutGrid}: a horizontal line at y = {@link #getValue()}, through its item
 * or, for the two outer rows, at a fixed place. It keeps the items of the cells above it (leading)
 * and below it (trailing), and the room to keep on each side.
 */
final class GridRow extends GridColumn {
    /** A line through {@code item}, or at {@code position} for a null item. */
    GridRow(int index, LayoutItem item, double position, double room) {
        super(index, item, position, room);
    }

    /** The line's y: its item's, or the fixed place. */
    double getValue() {
        return item != null ? item.getY() : position;
    }
}
