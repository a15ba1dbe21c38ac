package app.layout.force;

/**
 * A {@link BaseForce} whose result is scaled for pinned items.
 */
public class ScaledForce
	extends BaseForce {
	/**
	 * Factor applied to the force of pinned items.
	 */
	private double scale = 1.0;

	/**
	 * Getter for {@code scale}.
	 */
	public double getScale() {return scale;}

	/**
	 * Setter for {@code scale}.
	 */
	public void setScale(double scale) {this.scale = scale;}

	/**
	 * Computes the net force, then scales it if the item is pinned.
	 */
	public Vector3 apply(LayoutItem me,
						 LayoutFrame context,
						 Accumulator force) {
		// The base force is written into force first; only then is it scaled.
		super.apply(me, context, force);
		// A scale of 0 cancels the force on pinned items, and 1 leaves it unchanged.
		if (me.isPinned()) { force.scale(scale); }
		return force;
	}
}
