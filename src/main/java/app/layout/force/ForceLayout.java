package app.layout.force;

/**
 * The force layout's key on a graph: its run state is stored under {@link #LAYOUT_KEY}.
 */
final class ForceLayout {
    static final Object LAYOUT_KEY = "app.layout.force.ForceLayout.LAYOUT_KEY";
}
