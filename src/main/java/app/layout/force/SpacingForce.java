package app.layout.force;

import app.reflect.Node;
import app.reflect.NodeIterator;

/**
 * Pushes a particle away from every other enabled node in the graph.
 * <p>
 * The distance used is the gap left after subtracting both masses; items
 * are never pushed away from their own enclosing items.
 */
final class SpacingForce
	implements Force {

	private int order = 2;

	public int getOrder() {return order;}

	public void setOrder(int order) {this.order = order;}

	public Vector3 apply(LayoutItem me,
						 LayoutFrame context,
						 Accumulator result) {
		final Node nodeP = me.getNode();
		final Vector3 posP = me.getPosition();
		final NodeIndex index = context.getNodeIndex();
		// The particle's mass acts as its radius; the gap subtracts both masses.
		final double radius = me.getMass();
		for (final NodeIterator it = index.getGraph().nodes(); it.hasNext(); it.advance()) {
			final Node nodeQ = it.next();
			if (nodeQ == nodeP) {continue;}
			final LayoutItem itemQ = index.itemOf(nodeQ);
			if (itemQ.isDisabled()) {continue;}
			boolean enclosed = false;
			// skip pairs where one item encloses the other
			if (me.hasChildren()) {
				LayoutItem cursor = itemQ.getNext();
				while (cursor != null) {
					if (cursor == me) {enclosed = true;break;}
					cursor = cursor.getNext();
				}
			}
			if (!enclosed && itemQ.hasChildren()) {
				LayoutItem cursor = me.getNext();
				while (cursor != null) {
					if (cursor == itemQ) {enclosed = true;break;}
					cursor = cursor.getNext();
				}
			}
			if (enclosed) {continue;}
			final Vector3 o = itemQ.getPosition();
			// The offset points from Q to P, so a positive k pushes P away.
			final double ox = (posP.getX() - o.getX());
			final double oy = (posP.getY() - o.getY());
			final double oz = (posP.getZ() - o.getZ());
			final double separation = Math.sqrt(ox * ox + oy * oy + oz * oz);
			// Coincident items have no direction and are skipped.
			if (separation == 0.0) {continue;}
			// Overlapping items get a gap of 0.001, giving a very strong push.
			final double r = Math.max(separation - (radius + itemQ.getMass()), MIN_DISTANCE);
			final double s = context.getTemperature();
			double k;
			switch (order) {
				// Linear distance.
				case 1:
					k = s / (r * separation);
					break;
				// Distance squared.
				case 2:
					k = s * s / (r * r * separation);
					break;
				// Other powers.
				default:
					// Magnitude is (temperature / gap)^order: temperature 1, gap 2, order 2 give
					// 0.25.
					k = MathUtil.power(s / r, order) / separation;
					break;
			}
			// Results are added, so callers must reset the accumulator first.
			result.addComponents(ox * k, oy * k, oz * k);
		}
		return result;
	}
}
