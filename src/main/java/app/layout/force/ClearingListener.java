package app.layout.force;

/**
 * Clears the selection of its settings, so that the selection-based strategies stop acting.
 */
class ClearingListener implements ChangeListener {
    private final LayoutFactories owner;

    ClearingListener(LayoutFactories owner) {
        this.owner = owner;
    }

    public void apply(LayoutFrame frame, ChangeEvent event) {
        owner.selection = null;
    }
}
