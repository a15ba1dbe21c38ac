package app.layout.force;

/**
 * A force computes a force vector for a layout item.
 */
public interface Force {
	/**
	 * Reference separation used to prevent force singularities
	 * at zero distance.
	 */
	double MIN_DISTANCE = 0.001;

	/**
	 * Computes the force on {@code me}.
	 *
	 * @param me      particle being accelerated.
	 * @param context running context of the layout area.
	 * @param result  recipient for the computed force.
	 * @return    the same {@code result}, modified in place.
	 */
	Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result);
}
