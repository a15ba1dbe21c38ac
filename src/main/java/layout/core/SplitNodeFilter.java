package layout.core;

import app.base.PropertyMap;
import app.util.Mapping;

class SplitNodeFilter extends Mapping {
    private final SplitLayout this$0;
    private final PropertyMap val$splitNodes;

    SplitNodeFilter(SplitLayout layout, PropertyMap map) {
        this.this$0 = layout;
        this.val$splitNodes = map;
    }

    /**
     * Any object with a non-null entry in the split map counts as split.
     */
    public boolean getBool(Object o1) {
        return val$splitNodes.get(o1) != null;
    }
}
