package app.layout.force;

import app.reflect.ItemCursor;
import app.reflect.Node;

/**
 * Spreads the selected nodes of its settings: each selected item is pushed one unit away from
 * the centre of the selection.
 */
class SpreadFactory implements Force {
    private final LayoutFactories owner;

    SpreadFactory(LayoutFactories owner) {
        this.owner = owner;
    }

    public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
        if (owner.selection == null || owner.selection.cursorOf(me.getNode()) == null) {
            return result;
        }
        Point3F centre = new Point3F();
        for (ItemCursor c = owner.selection.head(); c != null; c = c.next()) {
            centre.add(context.itemOf((Node) c.value()).getPosition());
        }
        centre.scale(1.0d / owner.selection.size());
        Point3F away = new Point3F(me.getPosition());
        away.subtractInto(centre, away);
        away.normalize();
        result.add(away);
        return result;
    }
}
