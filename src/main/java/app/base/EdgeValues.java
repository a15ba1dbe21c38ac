package app.base;

import app.reflect.DataProvider;
import app.reflect.Edge;

import java.util.HashMap;
import java.util.Map;

/**
 * A number stored per edge.
 */
public class EdgeValues implements DataProvider {
    private final Map<Object, Double> values = new HashMap<>();

    public Object get(Object edge) {
        return values.get(edge);
    }

    public void set(Edge edge, double value) {
        values.put(edge, value);
    }
}
