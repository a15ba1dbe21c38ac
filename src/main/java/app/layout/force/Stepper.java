package app.layout.force;

/**
 * Moves one item by the net force on it.
 */
interface Stepper {
    /** Moves the item and returns the length of the move. */
    double step(LayoutItem item, Vector3 force, LayoutFrame frame);
}
