package app.layout.force;

/**
 * A stop criterion: the run's progress per step and when the run ends.
 */
public interface Renderable {
    /** Progress in [0,1]; 1.0 once the run should stop. */
    double computeEnergy(LayoutFrame frame);

    boolean shouldStop(LayoutFrame frame);
}
