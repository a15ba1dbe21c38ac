package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers stored per node: an index or a weight.
 */
public class NodeMap implements DataProvider {
    private final Map<Object, Number> values = new HashMap<>();

    public Object get(Object node) {
        return values.get(node);
    }

    public void setInt(Object node, int value) {
        values.put(node, value);
    }

    /** The stored number as an int; 0 where there is none. */
    public int getInt(Object node) {
        Number value = values.get(node);
        return value == null ? 0 : value.intValue();
    }
}
