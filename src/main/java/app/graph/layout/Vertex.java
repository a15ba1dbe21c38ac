package app.graph.layout;

import app.reflect.GraphObject;
import app.reflect.Node;

/**
 * A vertex of a layout: a node with its level.
 */
class Vertex extends Node {
    final int level;

    Vertex(GraphObject owner, int level) {
        super(owner);
        this.level = level;
    }
}
