package app.reflect;

/**
 * One place in an {@link ItemList}: its value and its neighbours (null past either end).
 */
public class ItemCursor extends app.base.ListNode {
    Object value;
    ItemCursor prev;
    ItemCursor next;

    ItemCursor(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public ItemCursor next() {
        return next;
    }

    public ItemCursor prev() {
        return prev;
    }
}
