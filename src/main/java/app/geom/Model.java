package app.geom;

/**
 * What a {@link Relaxation} reports to: each pair of overlapping items.
 */
public interface Model {
    void processEdge(Object first, Object second);
}
