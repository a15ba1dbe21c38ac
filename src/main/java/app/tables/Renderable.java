package app.tables;

/**
 * Something of the editor that can be drawn; {@link GraphicsRenderer} says onto what.
 */
interface Renderable {
}
