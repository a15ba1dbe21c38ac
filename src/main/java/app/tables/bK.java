package app.tables;

/**
 * A handler for the editor settings slot of a routing profile; ProfileRegistry requires one there and names it the PathCalculator.
 */
public class bK {
}
