package app.reflect;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of items in the order they were added.
 */
public class ItemSet {
    private final Set<Object> items = new LinkedHashSet<>();

    public boolean add(Object item) {
        return items.add(item);
    }

    public boolean remove(Object item) {
        return items.remove(item);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }
}
