/*
 * Public callback for painting a Figure, given only the figure.
 */
package app.tables;

public interface Painter {
    void paint(Figure figure);
}
