package app.layout.force;

/**
 * Gives the cost of an edge; carried by a {@link LayoutContext}.
 */
interface EdgeCostFunction {
}
