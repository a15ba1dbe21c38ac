package app.reflect;

import app.base.PropertyMap;

/**
 * Numbers stored per node: an index or a weight.
 */
public class NodeMap extends PropertyMap {
    public void setInt(Object node, int value) {
        set(node, value);
    }

    /** The stored number as an int; 0 where there is none. */
    public int getInt(Object node) {
        Object value = get(node);
        return value == null ? 0 : ((Number) value).intValue();
    }
}
