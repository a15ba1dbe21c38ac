package app.tables;

/**
 * A handler for the connector settings slot of a routing profile.
 */
public class ig {
}
