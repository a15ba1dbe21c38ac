/*
 * Maps each object in the top-level set to the main placement algorithm, and every other object to
 * null.
 */
package layout.core;

import app.layout.force.LayoutAlgorithm;
import app.util.Mapping;

import java.util.HashSet;

class TopLevelPlacementProvider extends Mapping {
    private final LayoutBuilder builder;
    private final HashSet topLevelNodes;
    private final LayoutAlgorithm mainPlacement;

    TopLevelPlacementProvider(LayoutBuilder builder, HashSet set, LayoutAlgorithm placement) {
        this.builder = builder;
        this.topLevelNodes = set;
        this.mainPlacement = placement;
    }

    public Object get(Object o) {
        return topLevelNodes.contains(o) ? mainPlacement : null;
    }
}
