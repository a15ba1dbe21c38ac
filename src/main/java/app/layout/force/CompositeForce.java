package app.layout.force;

import java.util.List;

/**
 * Abstract base for forces that add up the results of several sub-forces.
 */
abstract class CompositeForce
	implements Force {

	/**
	 * Applies every force returned by {@link #collectNeighbours} and adds each
	 * result to {@code result}.
	 */
	public Vector3 apply(LayoutItem me,
						 LayoutFrame context,
						 Accumulator result) {
		// A null or empty list leaves result unchanged.
		final List<Force> components = collectNeighbours(me, context);
		if (components != null && !components.isEmpty()) {
			// scratch accumulator reused for every sub-force
			final Accumulator force = new Point3F();
			for (int i = 0; i < components.size(); i++) {
				final Force f = components.get(i);
				// Reset on every pass because sub-forces such as SpacingForce add into the
				// accumulator they are given.
				force.reset();
				result.add(f.apply(me, context, force));
			}
		}
		return result;
	}

	/**
	 * Subclasses return the list of forces to combine for this node.
	 */
	protected abstract List collectNeighbours(LayoutItem me, LayoutFrame context);
}
