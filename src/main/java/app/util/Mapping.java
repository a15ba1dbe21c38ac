package app.util;

import app.reflect.DataProvider;

/**
 * A data provider defined by one mapping function: a subclass gives either {@code get} or, for a
 * filter, {@code getBool}, and the other one follows from it.
 */
public abstract class Mapping implements DataProvider {
    /** The filter's flag, for a subclass that gives only {@code getBool}. */
    public Object get(Object key) {
        return getBool(key);
    }
}
