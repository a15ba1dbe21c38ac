package app.tables;

/**
 * A handler for the grid settings slot of a routing profile.
 */
public class dC {
}
