package app.graph.layout;

import app.reflect.ObjectList;

/**
 * A cell of a page: the keys of the vertices placed in it, and whether its place is fixed.
 */
final class PageCell {
    private final ObjectList keys;
    private final boolean fixed;

    PageCell(ObjectList keys, boolean fixed) {
        this.keys = keys;
        this.fixed = fixed;
    }

    boolean isFixed() {
        return fixed;
    }

    /** The {@link app.graph.NodeKey}s of the cell's vertices. */
    ObjectList getKeys() {
        return keys;
    }
}
