package app.layout.force;

import java.util.List;

/**
 * The net force on an item: the sum of {@link SpacingForce} (push from every other node),
 * {@link RepulsionForce} (pull along the item's edges) and {@link ContactForce} (pull toward the
 * enclosing item).
 */
public class BaseForce extends CompositeForce {
	private final List<Force> forces = List.of(new SpacingForce(), new RepulsionForce(), new ContactForce());

	protected List collectNeighbours(LayoutItem me, LayoutFrame context) {
		return forces;
	}
}
