package app.tables;

/**
 * A handler for the cursor settings slot of a routing profile.
 */
public class cG {
}
