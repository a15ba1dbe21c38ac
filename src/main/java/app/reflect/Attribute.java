package app.reflect;

/**
 * A data provider stored on a graph under a key as one of the graph's attributes.
 */
public abstract class Attribute implements DataProvider {
}
