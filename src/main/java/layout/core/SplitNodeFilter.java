/*
 * Returns true for any object whose entry in splitNodes is non-null, whatever that entry holds.
 */
package layout.core;

import app.base.PropertyMap;
import app.util.Mapping;

class SplitNodeFilter extends Mapping {
    private final SplitLayout layout;
    private final PropertyMap splitNodes;

    SplitNodeFilter(SplitLayout layout, PropertyMap map) {
        this.layout = layout;
        this.splitNodes = map;
    }

    public boolean getBool(Object o) {
        return splitNodes.get(o) != null;
    }
}
