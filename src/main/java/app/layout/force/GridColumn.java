package app.layout.force;

import app.reflect.ObjectList;

/**
 * A column of a {@link LayoutGrid}: a vertical line at x = {@link #getValue()}, through its item
 * or, for the two outer columns, at a fixed place. It keeps the items of the cells to its left
 * (leading) and to its right (trailing), and the room to keep on each side.
 */
class GridColumn {
    private final int index;
    final LayoutItem item;
    final double position;
    private final double room;
    private final ObjectList leading = new ObjectList();
    private final ObjectList trailing = new ObjectList();

    /** A line through {@code item}, or at {@code position} for a null item. */
    GridColumn(int index, LayoutItem item, double position, double room) {
        this.index = index;
        this.item = item;
        this.position = position;
        this.room = room;
    }

    /** The place in the grid's columns, counted from 0. */
    int getIndex() {
        return index;
    }

    /** The line's x: its item's, or the fixed place. */
    double getValue() {
        return item != null ? item.getX() : position;
    }

    /** The room kept toward the leading items. */
    double getUpper() {
        return room;
    }

    /** The room kept toward the trailing items. */
    double getLower() {
        return room;
    }

    ObjectList getLeading() {
        return leading;
    }

    ObjectList getTrailing() {
        return trailing;
    }
}
