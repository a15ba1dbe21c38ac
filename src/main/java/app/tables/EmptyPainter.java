/*
 * A Paintable whose paint ignores its figure and graphics, drawing nothing.
 */
package app.tables;

import java.awt.Graphics2D;

class EmptyPainter implements Paintable {
    EmptyPainter()
    {
        super();
    }

    public void paint(Figure f, Graphics2D g)
    {
    }
}
