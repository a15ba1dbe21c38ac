package app.layout.force;

/**
 * Base of the layout configurations.
 */
public abstract class BaseLayout {
    /** When set, loops stop after their first element; nothing sets it. */
    public static boolean flag;
    /** When set, loops stop after their first element; nothing sets it. */
    public static boolean trap;
}
