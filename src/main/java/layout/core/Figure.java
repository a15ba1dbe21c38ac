package layout.core;

import app.layout.LayoutGraph;

/**
 * A figure drawn from a graph, which a {@link LayoutRunner} lays out.
 */
class Figure {
    final LayoutGraph graph;

    Figure(LayoutGraph graph) {
        this.graph = graph;
    }
}
