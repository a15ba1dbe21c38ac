/*
 * A Renderable that draws itself onto a Graphics2D passed in.
 */
package app.tables;

import java.awt.Graphics2D;

interface GraphicsRenderer extends Renderable {
    void render(Graphics2D g);
}
