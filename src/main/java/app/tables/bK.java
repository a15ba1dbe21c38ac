package app.tables;

/**
 * A handler for the path calculator slot of a routing profile; ProfileRegistry requires one.
 */
public class bK {
}
