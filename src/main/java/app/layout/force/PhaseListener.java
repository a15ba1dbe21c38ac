package app.layout.force;

/**
 * Told before and after each layout run.
 */
public interface PhaseListener {
    void beforeLayout(app.layout.LayoutGraph graph);

    void afterLayout(app.layout.LayoutGraph graph);
}
