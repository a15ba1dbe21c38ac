package app.reflect;

/**
 * Cursor over an {@link ObjectList}: {@code ok()} while an object is current, {@code current()}
 * reads it and {@code next()} moves on.
 */
public class ObjectCursor {
    private ItemCursor place;

    ObjectCursor(ItemCursor first) {
        place = first;
    }

    public boolean ok() {
        return place != null;
    }

    public Object current() {
        return place.value();
    }

    public void next() {
        place = place.next();
    }
}
