package app.tables;

/**
 * A handler for the label settings slot of a routing profile.
 */
public class dy {
}
