package app.tables;

/**
 * A handler for the zoom settings slot of a routing profile.
 */
public class ft {
}
