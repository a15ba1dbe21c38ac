package app.layout.force;

import app.layout.path.PathState;
import app.reflect.Adjacency;

/**
 * State of a force layout run, stored on the graph under
 * {@link ForceLayout#LAYOUT_KEY}.
 * <p>
 * Holds the path state used by {@link ChainForce} together with the
 * listeners and forces that share it.
 */
final class LayoutState {

	/**
	 * Null until setPathState is called; ChainForce applies nothing while it is null.
	 */
	private PathState pathState;

	private Adjacency currentNode;

	private ChangeListener startAction;

	private ChangeListener endAction;

	private Force neighbourForce;

	private ContactForce contactForce;

	public LayoutState() {
		// The listeners and the chain force all hold this state, so they share its path state.
		this.startAction = new StartAction(this);
		this.endAction = new EndAction(this);
		// spring force along the path state
		this.neighbourForce = new ChainForce(this);
		this.contactForce = new ContactForce();
	}

	public ChangeListener getStartAction() {
		return startAction;
	}

	public ChangeListener getEndAction() {
		return endAction;
	}

	public Force getNeighbourForce() {
		return neighbourForce;
	}

	public ContactForce getContactForce() {
		return contactForce;
	}

	/**
	 * Creates a new listener bound to this state.
	 *
	 * @return a new {@link ChangeListener}
	 */
	public ChangeListener newRemover() {
		// Every call returns a new listener instance.
		return new NodeRemover(this);
	}

	// ── package-private accessors ─

	static PathState getPathState(LayoutState state) {
		return state.pathState;
	}

	/**
	 * The setters return the value they store, so a call can be used inline.
	 */
	static PathState setPathState(LayoutState state, PathState pathState) {
		state.pathState = pathState;
		return pathState;
	}

	static Adjacency getCurrentNode(LayoutState state) {
		return state.currentNode;
	}

	static Adjacency setCurrentNode(LayoutState state, Adjacency currentNode) {
		state.currentNode = currentNode;
		return currentNode;
	}
}
