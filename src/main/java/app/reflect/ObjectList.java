package app.reflect;

/**
 * A list of objects of any kind, walked with an {@link ObjectCursor}.
 */
public class ObjectList {
    private final ItemList items = new ItemList();

    public void add(Object item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    /** A cursor on the first object. */
    public ObjectCursor cursor() {
        return new ObjectCursor(items.head());
    }
}
