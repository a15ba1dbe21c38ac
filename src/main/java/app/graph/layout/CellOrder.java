package app.graph.layout;

import app.reflect.Node;
import app.reflect.NodeMap;
import java.util.Comparator;

/**
 * Class CellOrder defines an order across the set of all vertices with these
 * properties:
 * <ul>
 * <li> Vertices whose cell is fixed come first.
 * <li> All other vertices are sorted by weight, largest first.
 * </ul>
 * Nota bene: this comparator imposes orderings that are inconsistent with
 * equals.
 */
final class CellOrder
    implements Comparator {
    private final PageCell[] cells;
    private final NodeMap indexes, weights;

    CellOrder(PageCell[] cells, NodeMap indexes, NodeMap weights) {
        this.cells = cells;
        this.indexes = indexes;
        this.weights = weights;
    }

    /**
     * Compares the specified vertices.
     *
     * @param o1 The first vertex.
     * @param o2 The second vertex.
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     */
    public int compare(Object o1, Object o2) {
        Node vertex1, vertex2;
        vertex1 = (Node) o1;
        vertex2 = (Node) o2;

        // The stored index must be a valid position in cells, as produced by
        // LayoutBuilder.indexVertices over the same cell order.
        boolean
            fixed1 = cells[indexes.getInt(vertex1)].isFixed(),
            fixed2 = cells[indexes.getInt(vertex2)].isFixed();

        // Two fixed vertices compare equal, so a stable sort keeps their input order.
        if (fixed1 && fixed2)
            return 0;
        else if (fixed1)
            return -1;
        else if (fixed2)
            return 1;

        // Heavier vertices sort first. With weights 3.0 and 1.0 the difference is 2.0, giving -1.
        // A NaN difference fails both tests and returns 0.
        double diff = weights.getDouble(vertex1) - weights.getDouble(vertex2);

        if (diff < 0)
            return 1;
        if (diff > 0)
            return -1;
        return 0;
    }

    /**
     * Two orders are equal only when they share the same cells array instance, not equal contents.
     */
    public boolean equals(Object o) {
        return
            this == o ||
            (o instanceof CellOrder) && cells == ((CellOrder) o).cells;
    }

    public int hashCode() {
        return cells != null ? cells.hashCode() : 0;
    }
}
