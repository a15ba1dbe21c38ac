package app.reflect;

/**
 * An attribute that can be taken off the graph again.
 */
public abstract class Property extends Attribute {
}
