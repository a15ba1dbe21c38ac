package app.reflect;

/**
 * A doubly linked list of items.
 */
public class ItemList {
    private ItemCursor head;
    private ItemCursor tail;
    private int size;

    public int size() {
        return size;
    }

    /** Appends an item and returns its place. */
    public ItemCursor add(Object item) {
        return insertAfter(item, tail);
    }

    public ItemCursor cursor() {
        return head;
    }

    public ItemCursor head() {
        return head;
    }

    public ItemCursor tail() {
        return tail;
    }

    /** Walks the items from the head. */
    public ItemIterator iterator() {
        return new ItemIterator(head);
    }

    /** The place of the first equal item, or null. */
    public ItemCursor cursorOf(Object item) {
        for (ItemCursor c = head; c != null; c = c.next) {
            if (c.value == item || (c.value != null && c.value.equals(item))) {
                return c;
            }
        }
        return null;
    }

    /** Inserts before {@code at}; a null place means the end. */
    public ItemCursor insertBefore(Object item, ItemCursor at) {
        return at == null ? insertAfter(item, tail) : insertAfter(item, at.prev, at);
    }

    /** Inserts after {@code at}; a null place means the front. */
    public ItemCursor insertAfter(Object item, ItemCursor at) {
        return insertAfter(item, at, at == null ? head : at.next);
    }

    private ItemCursor insertAfter(Object item, ItemCursor before, ItemCursor after) {
        ItemCursor c = new ItemCursor(item);
        c.prev = before;
        c.next = after;
        if (before == null) {
            head = c;
        } else {
            before.next = c;
        }
        if (after == null) {
            tail = c;
        } else {
            after.prev = c;
        }
        size++;
        return c;
    }

    /** The item at {@code index}. */
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index);
        }
        ItemCursor c = head;
        for (int i = 0; i < index; i++) {
            c = c.next;
        }
        return c.value;
    }

    /** Removes the first equal item; returns whether there was one. */
    public boolean remove(Object item) {
        ItemCursor c = cursorOf(item);
        if (c == null) {
            return false;
        }
        if (c.prev == null) {
            head = c.next;
        } else {
            c.prev.next = c.next;
        }
        if (c.next == null) {
            tail = c.prev;
        } else {
            c.next.prev = c.prev;
        }
        size--;
        return true;
    }
}
