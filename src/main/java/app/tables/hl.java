package app.tables;

/**
 * A handler for the profile settings slot of a routing profile.
 */
public class hl {
}
