package app.layout.force;

import app.reflect.ItemCursor;
import app.reflect.Node;

/**
 * Keeps the selected nodes of its settings where they are: their items are pinned.
 */
class SecondaryStrategy implements ChangeListener {
    private final LayoutFactories owner;

    SecondaryStrategy(LayoutFactories owner) {
        this.owner = owner;
    }

    public void apply(LayoutFrame frame, ChangeEvent event) {
        for (ItemCursor c = owner.selection == null ? null : owner.selection.head(); c != null; c = c.next()) {
            event.getItem((Node) c.value()).setPinned(true);
        }
    }
}
