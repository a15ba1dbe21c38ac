package app.tables;

/**
 * A handler for the editor settings slot of a routing profile.
 */
public class j9 {
}
