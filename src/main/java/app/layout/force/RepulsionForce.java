package app.layout.force;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.Node;

/**
 * Edge-based force that pulls a particle toward the nodes it shares an edge with.
 * <p>
 * Edges whose other end has a different enclosing item are weighted by
 * {@link #getScale()} and use the {@link #getStep()} exponent; such edges
 * between an item and one of its own enclosing items are ignored.
 */
final class RepulsionForce implements Force {

	/**
	 * Exponent of the distance weighting, so "inverse distance" is 1 and
	 * "inverse square" is 2.
	 */
	private int order = 1;

	/** Exponent used for edges whose ends have different enclosing items. */
	private int step = 1;

	/** Weight factor for edges whose ends have different enclosing items. */
	private double scale = 1.0;

	/** Getter for field {@code order}. */
	public int getOrder() {return order;}

	/** Setter for field {@code order}. */
	public void setOrder(int order) {this.order = order;}

	/** Getter for {@code step}. */
	public int getStep() {return step;}

	/** Setter for {@code step}. */
	public void setStep(int step) {this.step = step;}

	/** Getter for field {@code scale}. */
	public double getScale() {return scale;}

	/** Setter for field {@code scale}. */
	public void setScale(double scale) {this.scale = scale;}

	/**
	 * Computes the total edge force on {@code me} from its neighbours.
	 *
	 * @param me      the particle being moved
	 * @param context running context of the layout area.
	 * @param force   pre-allocated accumulator, reset before use.
	 * @return the net force on {@code me}
	 */
	public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator force) {
		final Node mine = me.getNode();
		final Vector3 position = me.getPosition();
		// The enclosing item of me; edges to items with the same enclosing item, including two
		// top-level items (both null), use the raw weight and order.
		final LayoutItem parent = me.getNext();
		force.reset();
		for (EdgeIterator it = mine.edges(); it.hasNext(); it.advance()) {
			final Edge e = it.next();
			final Node yours = e.other(mine);
			// Self-loops are skipped.
			if (yours == mine) {continue;}
			final NodeIndex catalog = context.getNodeIndex();
			final LayoutItem that = catalog.itemOf(yours);
			double weight = catalog.edgeOf(e).getWeight();
			int pow = this.order;
			if (parent != that.getNext()) {
				weight *= scale;
				pow = step;
				// Only items with children can enclose others, so the ancestor walks run only when
				// one side has children.
				if (me.hasChildren() || that.hasChildren()) {
					// skip edges between an item and one of its enclosing items
					boolean enclosed = false;
					LayoutItem cursor = that.getNext();
					while (cursor != null) {
						if (cursor == me) {enclosed = true;break;}
						cursor = cursor.getNext();
					}
					if (!enclosed) {
						cursor = parent;
						while (cursor != null) {
							if (cursor == that) {enclosed = true;break;}
							cursor = cursor.getNext();
						}
					}
					if (enclosed) {continue;}
				}
			}
			final Vector3 otherPosition = that.getPosition();
			final double dx = otherPosition.getX() - position.getX();
			final double dy = otherPosition.getY() - position.getY();
			final double dz = otherPosition.getZ() - position.getZ();
			final double r = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Ends closer than MIN_DISTANCE get no pull, which keeps r away from zero in the
			// division below.
			if (r < MIN_DISTANCE) {continue;}
			// A weight of 0 becomes 0.001, so with pow 1 the factor s is 1000.
			if (weight == 0.0) {weight = MIN_DISTANCE;}
			double s;
			// the general case uses pow as the exponent
			switch (pow) {
				// The force is the offset divided by the weight: weight 2 and dx 4 give an x
				// component of 2.
				case 1 -> s = 1.0 / weight;
				case 2 -> s = r / (weight * weight);
				// Magnitude is (r / weight)^pow: r 2, weight 1, pow 3 give 8.
				default -> s = MathUtil.power(r / weight, pow) / r;
			}
			force.addComponents(s * dx, s * dy, s * dz);
		}
		return force;
	}
}
