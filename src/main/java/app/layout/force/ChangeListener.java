package app.layout.force;

/**
 * A step of a layout run (initializer or modifier) applied to the run's state and data.
 */
public interface ChangeListener {
    void apply(LayoutFrame frame, ChangeEvent event);
}
