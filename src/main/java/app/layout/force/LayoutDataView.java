package app.layout.force;

/**
 * Read access to the data of a running layout.
 */
public interface LayoutDataView {
}
