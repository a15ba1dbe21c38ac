package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * A map from nodes (or other keys) to the results a layout computes for them.
 */
public class ResultMap {
    private final Map<Object, Object> values = new HashMap<>();

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
