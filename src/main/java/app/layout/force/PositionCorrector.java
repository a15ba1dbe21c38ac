package app.layout.force;

/**
 * Gives each item's step factor in [0,1] for the next move.
 */
public interface PositionCorrector {
    double computeDisplacement(LayoutItem item, LayoutFrame frame);
}
