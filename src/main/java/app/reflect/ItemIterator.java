package app.reflect;

/**
 * Walks an {@link ItemList}: {@code next()} reads the current item, {@code advance()} moves on.
 */
public class ItemIterator {
    private ItemCursor cursor;

    ItemIterator(ItemCursor first) {
        cursor = first;
    }

    public boolean hasNext() {
        return cursor != null;
    }

    public Object next() {
        return cursor.value();
    }

    public void advance() {
        cursor = cursor.next();
    }
}
