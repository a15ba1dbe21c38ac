package app.tables;

import app.reflect.GraphObject;

/**
 * A graph editor on an editor context. It keeps a synced value on whatever graph the context
 * shows, under {@link #VALUE_KEY}.
 */
public class GraphEditor {
    /** The key under which a graph holds the synced value. */
    public static final String VALUE_KEY = "app.tables.GraphEditor.value";

    final EditorContext context;
    private final Object syncedValue;

    public GraphEditor(EditorContext context, Object syncedValue) {
        this.context = context;
        this.syncedValue = syncedValue;
        context.addPropertyChangeListener(EditorContext.GRAPH_PROPERTY, new ValueSyncListener(this));
        // the graph shown first gets the value as each new one does, where it has no holder yet
        if (getValueHolder(context.getGraph()) == null) {
            context.getGraph().put(VALUE_KEY, syncedValue);
        }
    }

    static Object getSyncedValue(GraphEditor editor) {
        return editor.syncedValue;
    }

    /** The value the graph holds under {@link #VALUE_KEY}, or null. */
    static Object getValueHolder(GraphObject graph) {
        return graph.get(VALUE_KEY);
    }
}
