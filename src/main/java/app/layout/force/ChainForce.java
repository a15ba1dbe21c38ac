package app.layout.force;

import app.reflect.Entry;
import app.reflect.Node;

/**
 * Pulls every particle toward its neighbours in the current path state.
 * Nothing is applied when there is no path state or the node is not part of it.
 */
final class ChainForce
	implements Force {

	private int order;

	private final LayoutState root;

	ChainForce(LayoutState root) {
		this.root = root;
		order = 1;
	}

	public int getOrder() {return order;}

	public void setOrder(int order) {this.order = order;}

	/**
	 * Apply the spring toward path neighbours.
	 */
	public Vector3 apply(LayoutItem me,
						 LayoutFrame context,
						 Accumulator result) {
		final Node node = me.getNode();
		// The path state is read on every call, so a change through setPathState applies on the
		// next step.
		if (LayoutState.getPathState(root) == null || !LayoutState.getPathState(root).contains(node)) {
			return result;
		}
		final Vector3 position = me.getPosition();
		final NodeIndex catalog = context.getNodeIndex();
		// The mass sets the spring scale.
		double radius = me.getMass();
		for (Entry edge = LayoutState.getPathState(root).neighbours(node).getFirst();
			 edge != null; edge = edge.next()) {
			// Path entries are expected to target Node instances; any other type throws
			// ClassCastException.
			final Node neighbour = (Node) edge.getTarget();
			final LayoutItem neighbourItem = catalog.itemOf(neighbour);
			final Vector3 neighbourPosition = neighbourItem.getPosition();
			final double ox = (neighbourPosition.getX() - position.getX());
			final double oy = (neighbourPosition.getY() - position.getY());
			final double oz = (neighbourPosition.getZ() - position.getZ());
			final double separation = Math.sqrt(ox * ox + oy * oy + oz * oz);
			// refrain from updating if changes are too small.
			if (separation < MIN_DISTANCE) {continue;}
			// A mass of 0 becomes 0.001, and that value is kept for the remaining neighbours.
			if (radius == 0.0) {radius = MIN_DISTANCE;}
			switch (order) {
				case 1:
					// Linear distance.
					result.addComponents(ox / radius, oy / radius, oz / radius);
					break;
				case 2:
					// Distance squared.
					result.addComponents(ox * separation / (radius * radius),
							oy * separation / (radius * radius),
							oz * separation / (radius * radius));
					break;
				default:
					// Magnitude is (separation / mass)^order: separation 2, mass 1, order 3 give
					// 8.
					result.addComponents(ox * MathUtil.power(separation / radius, order) / separation,
							oy * MathUtil.power(separation / radius, order) / separation,
							oz * MathUtil.power(separation / radius, order) / separation);
			}
		}
		return result;
	}
}
