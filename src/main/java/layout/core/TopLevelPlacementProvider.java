package layout.core;

import app.layout.force.LayoutAlgorithm;
import app.util.Mapping;

import java.util.HashSet;

class TopLevelPlacementProvider extends Mapping {
    private final LayoutBuilder this$0;
    private final HashSet val$topLevelNodes;
    private final LayoutAlgorithm val$mainPlacement;

    TopLevelPlacementProvider(LayoutBuilder builder, HashSet set, LayoutAlgorithm placement) {
        this.this$0 = builder;
        this.val$topLevelNodes = set;
        this.val$mainPlacement = placement;
    }

    /**
     * Top-level nodes get the main placement algorithm; every other node maps to null.
     */
    public Object get(Object o) {
        return val$topLevelNodes.contains(o) ? val$mainPlacement : null;
    }
}
