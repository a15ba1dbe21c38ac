package app.layout.force;

/**
 * The default listener of a layout algorithm: it adds the velocity decay as an iteration
 * modifier.
 */
public class DefaultLayoutListener implements LayoutListener {
    /** When set, every loop of the run stops after its first element; nothing sets it. */
    public static boolean breakLoops;

    public void attachTo(LayoutAlgorithm algorithm) {
        algorithm.addIterationModifier(new AttributeDecayModifier());
    }
}
