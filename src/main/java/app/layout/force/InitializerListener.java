package app.layout.force;

/**
 * Adds the grouping set-up that runs at the end of a run's initialization (a post modifier).
 */
class InitializerListener implements LayoutListener {
    public void attachTo(LayoutAlgorithm algorithm) {
        algorithm.addPostModifier(new GroupingCleaner());
    }
}
