package app.geom;

import app.reflect.ItemCursor;
import app.reflect.ItemList;

/**
 * Finds the overlapping pairs among items with bounds and hands each pair to a model.
 */
public final class Relaxation {
    /** An item with bounds. */
    public interface Item {
        Rect getBounds();
    }

    private Relaxation() {
    }

    /**
     * Calls {@code model.processEdge} once for each pair of {@link Item}s in {@code items} whose
     * bounds overlap, the earlier item of the list first.
     */
    public static void relax(ItemList items, Model model) {
        for (ItemCursor a = items.head(); a != null; a = a.next()) {
            Rect bounds = ((Item) a.value()).getBounds();
            for (ItemCursor b = a.next(); b != null; b = b.next()) {
                if (bounds.intersects(((Item) b.value()).getBounds())) {
                    model.processEdge(a.value(), b.value());
                }
            }
        }
    }
}
