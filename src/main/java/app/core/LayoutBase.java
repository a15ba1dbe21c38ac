package app.core;

/**
 * Base of layouts that hand (part of) their work to a delegate layout.
 */
public abstract class LayoutBase implements Layout {
    private final Layout delegate;

    protected LayoutBase(Layout delegate) {
        this.delegate = delegate;
    }

    public Layout getDelegate() {
        return delegate;
    }

    /** Runs the delegate on {@code graph}. */
    protected void layoutDelegate(Graph graph) {
        delegate.doLayout(graph);
    }
}
