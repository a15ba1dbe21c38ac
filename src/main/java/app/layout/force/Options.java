package app.layout.force;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.Node;
import app.reflect.NodeIterator;

/**
 * The settings of the spread forces: the distance items are meant to keep. It gives the two rules
 * that {@link AdaptiveLayouter} chooses between, and as a force it applies both in balance, so
 * two linked items settle at that distance.
 */
class Options implements Force {
    /** The distance linked items settle at. */
    private static final double LENGTH = 50.0;
    /** The order of both rules when applied as a force. */
    private static final int ORDER = 2;

    public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
        repel(me, context, result, ORDER);
        attract(me, context, result, ORDER, false);
        return result;
    }

    /**
     * Adds the push of every other item: length * (length / d)^order at distance d, away from
     * it. Items closer than {@link Force#MIN_DISTANCE} have no direction and are skipped.
     */
    void repel(LayoutItem me, LayoutFrame context, Accumulator result, int order) {
        NodeIndex index = context.getNodeIndex();
        for (NodeIterator it = index.getGraph().nodes(); it.hasNext(); it.advance()) {
            Node node = it.next();
            if (node != me.getNode()) {
                double factor = -LENGTH * MathUtil.power(LENGTH, order);
                add(me, index.itemOf(node), factor, -order, result);
            }
        }
    }

    /**
     * Adds the pull of the item's neighbours along its edges: length * (d / length)^order at
     * distance d, toward each; with {@code toLength} less the length, so that a neighbour closer
     * than the length pushes and the pull alone draws linked items to the length, not together.
     * Self-loops are skipped.
     */
    void attract(LayoutItem me, LayoutFrame context, Accumulator result, int order, boolean toLength) {
        Node node = me.getNode();
        for (EdgeIterator it = node.edges(); it.hasNext(); it.advance()) {
            Edge edge = it.next();
            Node other = edge.other(node);
            if (other != node) {
                double factor = LENGTH / MathUtil.power(LENGTH, order);
                LayoutItem item = context.getNodeIndex().itemOf(other);
                add(me, item, factor, order, result);
                if (toLength) {
                    add(me, item, -LENGTH, 0, result);
                }
            }
        }
    }

    /** Adds factor * d^power toward {@code other} (away from it for a negative factor). */
    private static void add(LayoutItem me, LayoutItem other, double factor, int power,
                            Accumulator result) {
        double dx = other.getX() - me.getX();
        double dy = other.getY() - me.getY();
        double dz = other.getZ() - me.getZ();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d < MIN_DISTANCE) {
            return;
        }
        double s = factor * MathUtil.power(d, power) / d;
        result.addComponents(s * dx, s * dy, s * dz);
    }
}
