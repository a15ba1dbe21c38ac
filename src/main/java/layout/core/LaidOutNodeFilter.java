/*
 * Returns true only for an Edge whose source node the map reports false for. Every other object,
 * nodes included, gives false.
 */
package layout.core;

import app.reflect.Edge;
import app.base.PropertyMap;
import app.util.Mapping;

class LaidOutNodeFilter extends Mapping {
    private final LayoutBuilder builder;
    private final PropertyMap laidOutNodes;

    LaidOutNodeFilter(LayoutBuilder builder, PropertyMap map) {
        this.builder = builder;
        this.laidOutNodes = map;
    }

    public boolean getBool(Object o) {
        if (o instanceof Edge) {
            Edge edge = (Edge) o;
            return !laidOutNodes.getBool(edge.getSource());
        }
        return false;
    }
}
