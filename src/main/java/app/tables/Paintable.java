package app.tables;

import java.awt.Graphics2D;

/**
 * Paints a figure onto a Java2D graphics context.
 */
interface Paintable {
    void paint(Figure f, Graphics2D g);
}
