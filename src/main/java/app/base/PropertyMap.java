package app.base;

import app.reflect.DataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * A value stored per node (or other key).
 */
public class PropertyMap implements DataProvider {
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
