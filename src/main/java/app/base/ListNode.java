package app.base;

/**
 * A place in a linked list: its value and its neighbours (null past either end).
 */
public abstract class ListNode {
    public abstract Object value();

    public abstract ListNode next();

    public abstract ListNode prev();
}
