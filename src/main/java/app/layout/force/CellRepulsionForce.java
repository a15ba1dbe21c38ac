package app.layout.force;

/**
 * The early rule of an {@link AdaptiveLayouter}: every other item pushes the item away, as its
 * {@link Options} say, with the layouter's mode as the order.
 */
class CellRepulsionForce implements ForceApplier {
    private final AdaptiveLayouter owner;
    private final Options options;

    /** A null options stands for the default ones. */
    CellRepulsionForce(AdaptiveLayouter owner, Options options) {
        this.owner = owner;
        this.options = options != null ? options : new Options();
    }

    public void apply(LayoutItem item, LayoutFrame frame, Accumulator result) {
        options.repel(item, frame, result, owner.getMode());
    }
}
