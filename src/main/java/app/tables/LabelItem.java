package app.tables;

import java.awt.geom.Rectangle2D;

/**
 * A label: a box of text in world coordinates.
 */
public abstract class LabelItem {
    final Rectangle2D box;

    protected LabelItem(double x, double y, double width, double height) {
        box = new Rectangle2D.Double(x, y, width, height);
    }
}
