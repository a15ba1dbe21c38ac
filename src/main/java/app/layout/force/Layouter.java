package app.layout.force;

/**
 * Gives the layout item of a node.
 */
public interface Layouter {
    /** The node's item, or null if the node has none. */
    LayoutItem itemOf(Object node);
}
