package app.layout.force;

/**
 * A position corrector that adapts each item's step factor to how the item moved.
 */
interface DisplacementModel extends PositionCorrector {
}
