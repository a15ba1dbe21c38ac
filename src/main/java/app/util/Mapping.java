package app.util;

import app.reflect.DataProvider;

/**
 * A data provider defined by one mapping function.
 */
public abstract class Mapping implements DataProvider {
    public abstract Object get(Object key);
}
