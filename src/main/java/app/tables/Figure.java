package app.tables;

/**
 * A figure of the editor's drawing.
 */
public class Figure {
    /** Set when figures need repainting; nothing sets it here. */
    public static boolean dirty;
}
