package app.tables;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import app.reflect.GraphObject;

/**
 * Duties of this listener:
 * <p>
 * <li>keep synced value and value holder consistent
 * <li>remove value property from old graph if it holds the synced value
 * <li>add value property to graph if necessary.
 */
class ValueSyncListener implements PropertyChangeListener {

    private final GraphEditor editor;

    ValueSyncListener(GraphEditor graphEditor) {
        editor = graphEditor;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The old value is cast unchecked, so a non-GraphObject value throws ClassCastException.
        GraphObject removed = (GraphObject) e.getOldValue();

        // The test uses identity, not equals. The entry is removed only if it is the very synced
        // object, and an equal copy stays.
        if (removed != null && removed.get(GraphEditor.VALUE_KEY) == GraphEditor.getSyncedValue(editor)) {
            removed.remove(GraphEditor.VALUE_KEY);
        }
        
        // store the synced value in the current graph if no holder is found there
        if (GraphEditor.getValueHolder(editor.context.getGraph()) == null)
            editor.context.getGraph().put(GraphEditor.VALUE_KEY, GraphEditor.getSyncedValue(editor));
    }
}
