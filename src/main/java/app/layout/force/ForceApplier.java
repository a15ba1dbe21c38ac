package app.layout.force;

/**
 * One of the rules that {@link AdaptiveLayouter} chooses between; it adds its force on an item
 * into the accumulator.
 */
interface ForceApplier {
    void apply(LayoutItem item, LayoutFrame frame, Accumulator result);
}
