package app.tables;

/**
 * A handler for the style settings slot of a routing profile.
 */
public class V {
}
