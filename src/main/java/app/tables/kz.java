package app.tables;

/**
 * A handler for the view settings slot of a routing profile.
 */
public class kz {
}
