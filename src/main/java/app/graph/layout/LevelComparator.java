package app.graph.layout;

import java.util.Comparator;

/**
 * Orders vertices by level, highest first.
 */
class LevelComparator
    implements Comparator {
    private final LayoutGraph graph;

    LevelComparator(LayoutGraph graph) {
        this.graph = graph;
    }

    /**
     * Compares the specified vertices.
     *
     * @param o1 The first vertex.
     * @param o2 The second vertex.
     * @return A negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     */
    public int compare(Object o1, Object o2) {
        Vertex v1, v2;
        v1 = (Vertex) o1;
        v2 = (Vertex) o2;
        // A higher level sorts first. Equal levels return 0, so a stable sort keeps them in input
        // order.
        if (v1.level > v2.level)
            return -1;
        if (v1.level < v2.level)
            return 1;
        return 0;
    }
}
