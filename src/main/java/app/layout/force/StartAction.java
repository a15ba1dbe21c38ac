package app.layout.force;

import app.layout.path.PathState;
import app.reflect.Adjacency;
import app.reflect.NodeIterator;

/**
 * Starts a run of a {@link LayoutState}: its path state becomes a chain of the graph's nodes in
 * their order, each linked to the node before and after it, and the chain's last node is current.
 */
class StartAction implements ChangeListener {
	private final LayoutState state;

	StartAction(LayoutState state) {
		this.state = state;
	}

	public void apply(LayoutFrame frame, ChangeEvent event) {
		PathState path = new PathState();
		Adjacency last = null;
		for (NodeIterator it = event.getGraph().getGraph().nodes(); it.hasNext(); it.advance()) {
			last = path.append(it.next(), last);
		}
		LayoutState.setPathState(state, path);
		LayoutState.setCurrentNode(state, last);
	}
}
