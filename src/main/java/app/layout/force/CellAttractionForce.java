package app.layout.force;

/**
 * The middle rule of an {@link AdaptiveLayouter}: the item's neighbours along its edges pull it
 * toward them as its {@link Options} say, with the layouter's mode as the order, but no closer
 * than the options' distance, so that pulling alone does not draw linked items onto each other.
 */
class CellAttractionForce implements ForceApplier {
    private final AdaptiveLayouter owner;
    private final Options options;

    /** A null options stands for the default ones. */
    CellAttractionForce(AdaptiveLayouter owner, Options options) {
        this.owner = owner;
        this.options = options != null ? options : new Options();
    }

    public void apply(LayoutItem item, LayoutFrame frame, Accumulator result) {
        options.attract(item, frame, result, owner.getMode(), true);
    }
}
