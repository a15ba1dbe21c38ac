package app.layout.force;

import app.layout.path.PathState;
import app.reflect.Adjacency;
import app.reflect.Entry;
import app.reflect.Node;

/**
 * Takes the current node (the end of the chain) off a {@link LayoutState}'s path state; the node
 * before it becomes current.
 */
class NodeRemover implements ChangeListener {
	private final LayoutState state;

	NodeRemover(LayoutState state) {
		this.state = state;
	}

	public void apply(LayoutFrame frame, ChangeEvent event) {
		PathState path = LayoutState.getPathState(state);
		Adjacency current = LayoutState.getCurrentNode(state);
		if (path == null || current == null) {
			return;
		}
		Entry before = current.getFirst();
		path.remove((Node) current.getOwner());
		LayoutState.setCurrentNode(state, before == null ? null : path.neighbours((Node) before.getTarget()));
	}
}
