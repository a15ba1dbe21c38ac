package app.tables;

/**
 * A handler for the path calculator slot of a routing profile.
 */
public class j9 {
}
