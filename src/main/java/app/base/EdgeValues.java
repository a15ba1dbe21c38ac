package app.base;

/**
 * A number stored per edge.
 */
public class EdgeValues extends PropertyMap {
}
