package app.tables;

/**
 * A handler for the scroll settings slot of a routing profile.
 */
public class iY {
}
