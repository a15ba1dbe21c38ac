package app.tables;

/**
 * A handler for the node settings slot of a routing profile.
 */
public class ea {
}
