package layout.core;

import app.reflect.Edge;
import app.base.PropertyMap;
import app.util.Mapping;

class LaidOutNodeFilter extends Mapping {
    private final LayoutBuilder this$0;
    private final PropertyMap val$laidOutNodes;

    LaidOutNodeFilter(LayoutBuilder builder, PropertyMap map) {
        this.this$0 = builder;
        this.val$laidOutNodes = map;
    }

    /**
     * True only for edges whose source is not marked laid out; anything that is not an edge gives
     * false.
     */
    public boolean getBool(Object o1) {
        if (o1 instanceof Edge) {
            Edge edge = (Edge) o1;
            return !val$laidOutNodes.getBool(edge.getSource());
        }
        return false;
    }
}
