package app.reflect;

/**
 * Gives a value for each key (a node, an edge, ...).
 */
public interface DataProvider {
    Object get(Object key);

    /** The value as a number; 0 where there is none. */
    default double getDouble(Object key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0d;
    }

    /** The value as a flag; false where there is none. */
    default boolean getBool(Object key) {
        return Boolean.TRUE.equals(get(key));
    }
}
