package layout.core;

import app.geom.Rect;
import app.geom.Relaxation;

/**
 * The node at one index of a {@link SpringModel}, with its current bounds.
 */
class SpringNode implements Relaxation.Item {
    final int index;
    Rect bounds;

    SpringNode(int index, Rect bounds) {
        this.index = index;
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
