package app.layout.force;

import app.layout.model.Margins;

/**
 * Range whose bounds are widened by optional margins.
 * <p>
 * It pairs a {@link Variable} with two margin descriptors: one added above
 * the highest item and one subtracted below the lowest item.
 */
final class ClampedRange extends BaseRange {

	/** margin above the high items */
	private final Margins upperBound;

	/** margin below the low items */
	private final Margins lowerBound;

	/**
	 * Creates a range over the given variable.
	 *
	 * @param variable   the variable to bound
	 * @param upperBound upper margin, may be {@code null}
	 * @param lowerBound lower margin, may be {@code null}
	 */
	private ClampedRange(Variable variable,
						 int ttl,
						 Margins upperBound,
						 Margins lowerBound) {
		super(variable, ttl);
		this.upperBound = upperBound;
		this.lowerBound = lowerBound;
	}

	/**
	 * Gets the current value of the variable.
	 *
	 * @return the raw variable value
	 */
	@Override
	public double getValue() {
		return variable.get();
	}

	/**
	 * Sets the variable value directly.
	 *
	 * @param value the new value
	 */
	@Override
	public void setValue(double value) {
		variable.set(value);
	}

	/**
	 * Returns the upper margin.
	 *
	 * @return the upper margin, or 0 if none is set
	 */
	@Override
	public double getUpper() {
		// The upper margin is the trailing side of its Margins; a null margin counts as 0.
		return upperBound == null ? 0 : upperBound.getTrailing();
	}

	/**
	 * Returns the lower margin.
	 *
	 * @return the lower margin, or 0 if none is set
	 */
	@Override
	public double getLower() {
		// The lower margin is the leading side of its Margins; a null margin counts as 0.
		return lowerBound == null ? 0 : lowerBound.getLeading();
	}

	/**
	 * Adds a high item; spread items raise the upper edge to
	 * {@code item.getStart() + getUpper()}.
	 *
	 * @param item the high-edge item
	 */
	@Override
	public void addHighNode(LayoutItem item) {
		if (DualAxisLayout.isSpreadItem(item)) {
			// The edge only grows and uses the item's start: start 50 and margin 5 push upperEdge
			// to at least 55.
			upperEdge = Math.max(upperEdge, item.getStart() + getUpper());
		}
		// Every item is recorded, spread or not.
		highItems.add(item);
	}

	/**
	 * Adds a low item; spread items lower the lower edge to
	 * {@code item.getEnd() - getLower()}.
	 *
	 * @param item low-edge item
	 */
	@Override
	public void addLowNode(LayoutItem item) {
		if (DualAxisLayout.isSpreadItem(item)) {
			// The edge only shrinks: end 20 and margin 4 pull lowerEdge to at most 16.
			lowerEdge = Math.min(lowerEdge, item.getEnd() - getLower());
		}
		// Every item is recorded, spread or not.
		lowItems.add(item);
	}
}
