package app.core;

/**
 * A layout algorithm for an {@link app.core.Graph}.
 */
public interface Layout {
    boolean canLayout(Graph graph);

    void doLayout(Graph graph);
}
