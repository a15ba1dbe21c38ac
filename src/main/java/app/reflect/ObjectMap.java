package app.reflect;

/**
 * Read access to values stored per node (or other key).
 */
public interface ObjectMap {
    Object get(Object key);
}
