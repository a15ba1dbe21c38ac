package app.layout.force;

/**
 * Force between a particle and its enclosing item ({@link LayoutItem#getNext()}).
 * <p>
 * The particle is pulled toward the enclosing item once it is farther than half
 * of that item's radius away.
 */
final class ContactForce
	implements Force {

	/**
	 * Exponent of the distance weighting.
	 */
	private int order = 1;

	/**
	 * Getter for field {@code order}.
	 */
	public int getOrder() {return order;}

	/**
	 * Setter for field {@code order}.
	 */
	public void setOrder(int order) {this.order = order;}

	/**
	 * Computes the force toward the enclosing item, if there is an enabled one.
	 */
	public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
		final LayoutItem that = me.getNext();
		if (that == null || that.isDisabled()) {
			return result;
		}
		final Vector3 a = me.getPosition();
		final Vector3 b = that.getPosition();
		double dx = b.getX() - a.getX();
		double dy = b.getY() - a.getY();
		double dz = b.getZ() - a.getZ();
		final double separation = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// Distance beyond half the enclosing radius: radius 10 and separation 8 give 3.
		final double contactDistance = separation - that.getRadius() * 0.5;
		// Inside that half radius nothing is written, so result comes back as passed in.
		if (contactDistance < MIN_DISTANCE) {return result;}
		final double halfRadius = that.getRadius() * 0.5;
		// A radius of 0 becomes 0.001 to avoid dividing by zero.
		final double divisor = halfRadius == 0 ? MIN_DISTANCE : halfRadius;
		double energy;
		switch (order) {
			// Linear distance.
			case 1:
				// Magnitude is contactDistance / divisor: radius 10 and separation 8 give 3 /
				// 5 = 0.6.
				energy = contactDistance / (divisor * separation);
				break;
			// Distance squared.
			case 2:
				energy = contactDistance * contactDistance /
						 (divisor * divisor * separation);
				break;
			// Other powers.
			default:
				energy = MathUtil.power(contactDistance / divisor, order) / separation;
		}
		// heavier enclosing items pull harder
		if (that.getMass() > that.getRadius()) {
			energy *= Math.sqrt(that.getMass() / (that.getRadius() == 0 ? MIN_DISTANCE : that.getRadius()));
		}
		// set overwrites any earlier content of result instead of adding to it.
		result.set(energy * dx, energy * dy, energy * dz);
		return result;
	}
}
