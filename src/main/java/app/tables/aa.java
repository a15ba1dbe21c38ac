package app.tables;

/**
 * A handler for the route settings slot of a routing profile.
 */
public class aa {
}
