package app.layout.force;

/**
 * The late rule of an {@link AdaptiveLayouter}: it hands the item to both rules of its
 * {@link Options}, push and pull in balance, with the layouter's mode as the order.
 */
class DelegatingForce implements ForceApplier {
    private final AdaptiveLayouter owner;
    private final Options options;

    /** A null options stands for the default ones. */
    DelegatingForce(AdaptiveLayouter owner, Options options) {
        this.owner = owner;
        this.options = options != null ? options : new Options();
    }

    public void apply(LayoutItem item, LayoutFrame frame, Accumulator result) {
        options.repel(item, frame, result, owner.getMode());
        options.attract(item, frame, result, owner.getMode(), false);
    }
}
