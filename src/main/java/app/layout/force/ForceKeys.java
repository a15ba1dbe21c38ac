package app.layout.force;

/**
 * Keys of the data providers the force layout reads from a graph.
 */
public final class ForceKeys {
    /** Per node, the share of its velocity lost every step. */
    public static final Object DECAY = "app.layout.force.ForceKeys.DECAY";

    private ForceKeys() {
    }
}
