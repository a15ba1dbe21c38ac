package app.graph.layout;

import app.reflect.Edge;
import app.geom.Point;

/**
 * A point that carries an edge.
 */
class EdgeView
    extends Point {
    /**
     * The edge of this point.
     */
    Edge edge;

    /**
     * EdgeView constructor.
     *
     * @param prototype The point whose coordinates are copied.
     * @param edge      The edge.
     */
    EdgeView(Point prototype, Edge edge) {
        // Only the coordinate values are taken, and no reference to prototype is kept.
        super(prototype.getX(), prototype.getY());
        this.edge = edge;
    }

    /**
     * Retrieves the edge.
     *
     * @return The edge.
     */
    Edge getEdge() {
        return edge;
    }
}
