package app.layout;

import app.reflect.Attribute;
import app.reflect.Property;

/**
 * A graph's attributes by key.
 */
public interface AttributeMap {
    /** The attribute stored under the key, or null. */
    Attribute getAttribute(Object key);

    /** Takes the attribute off the graph, under whatever key it is stored. */
    void removeAttribute(Property property);
}
