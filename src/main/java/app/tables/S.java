package app.tables;

/**
 * A handler for the layout settings slot of a routing profile.
 */
public class S {
}
