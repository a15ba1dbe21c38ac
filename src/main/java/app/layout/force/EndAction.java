package app.layout.force;

/**
 * Ends a run of a {@link LayoutState}: its path state and current node are cleared, so
 * {@link ChainForce} applies nothing until the next start.
 */
class EndAction implements ChangeListener {
	private final LayoutState state;

	EndAction(LayoutState state) {
		this.state = state;
	}

	public void apply(LayoutFrame frame, ChangeEvent event) {
		LayoutState.setPathState(state, null);
		LayoutState.setCurrentNode(state, null);
	}
}
