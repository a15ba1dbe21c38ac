package app.tables;

/**
 * A handler for the bend handler slot of a routing profile; ProfileRegistry requires one.
 */
public class hp {
}
