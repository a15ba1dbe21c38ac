package app.layout.force;

import app.reflect.Node;
import app.reflect.NodeIterator;

/**
 * Pushes an item away from every other enabled item: as strong as the touching distance (the sum
 * of their radii) where the two touch, falling as touch * (touch / distance)^mode beyond. An item
 * never pushes its own group or the members of its group ({@link DualAxisLayout#hasChildOf}).
 */
final class InverseDistanceForce implements Force {
    /** The exponent: 1 for inverse distance, 2 for inverse square. */
    private int mode = 1;

    int getMode() {
        return mode;
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
        NodeIndex index = context.getNodeIndex();
        for (NodeIterator it = index.getGraph().nodes(); it.hasNext(); it.advance()) {
            Node node = it.next();
            LayoutItem other = index.itemOf(node);
            if (other == me || other.isDisabled() || DualAxisLayout.hasChildOf(me, other)
                    || DualAxisLayout.hasChildOf(other, me)) {
                continue;
            }
            double dx = me.getX() - other.getX();
            double dy = me.getY() - other.getY();
            double dz = me.getZ() - other.getZ();
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Coincident items have no direction and are skipped.
            if (d < MIN_DISTANCE) {
                continue;
            }
            double touch = me.getRadius() + other.getRadius();
            double s = touch * MathUtil.power(touch / d, mode) / d;
            result.addComponents(s * dx, s * dy, s * dz);
        }
        return result;
    }
}
