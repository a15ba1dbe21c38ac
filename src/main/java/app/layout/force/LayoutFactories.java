/*
 * Holds one shared instance of each force and change-listener strategy and returns the same object
 * on each getter call, while createSpreadGroup builds a new ClearingListener on each call.
 */
package app.layout.force;

import app.core.constraint.Constraints;
import app.reflect.NodeRef;

final class LayoutFactories {
    /**
     * Field initializers run before the constructor body, so these strategies receive this while
     * constraints and selection are still null.
     */
    ChangeListener firstStrategy = new ClusterBoundsUpdater(this);
    ChangeListener secondStrategy = new SecondaryStrategy(this);
    Force spreadStrategy = new SpreadFactory(this);
    Force fillStrategy = new SpringForceCalculator();
    Constraints constraints;
    NodeRef selection;

    public LayoutFactories() {
    }

    public ChangeListener getFirstStrategy() {
        return firstStrategy;
    }

    public ChangeListener getSecondStrategy() {
        return secondStrategy;
    }

    public Force getFillStrategy() {
        return fillStrategy;
    }

    public Force getSpreadStrategy() {
        return spreadStrategy;
    }

    public ChangeListener createSpreadGroup() {
        return new ClearingListener(this);
    }
}
