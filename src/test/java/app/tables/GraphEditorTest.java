/*
 * Checks that a GraphEditor keeps its value under VALUE_KEY on whatever graph its EditorContext
 * shows. The value is set when the editor is built, moved to each graph passed to setGraph, and
 * removed from the graph that is left. A graph that already holds its own value keeps it: the
 * editor neither overwrites it on entry nor removes it on leaving.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GraphEditorTest {
    @Test
    void syncedValueFollowsTheEditorsGraph() {
        EditGraph first = new EditGraph();
        EditGraph second = new EditGraph();
        EditGraph own = new EditGraph();
        own.put(GraphEditor.VALUE_KEY, "own");
        Object value = new Object();
        EditGraph shown = new EditGraph();
        EditorContext context = new EditorContext(shown);
        // The editor is not stored, so only its effect through the context is observed.
        new GraphEditor(context, value);
        assertSame(value, shown.get(GraphEditor.VALUE_KEY));

        context.setGraph(first);
        assertSame(value, first.get(GraphEditor.VALUE_KEY));
        context.setGraph(second);
        // Leaving first removes the value from it.
        assertNull(first.get(GraphEditor.VALUE_KEY));
        assertSame(value, second.get(GraphEditor.VALUE_KEY));

        // a graph with a holder keeps its own value, and leaving it does not remove that value
        context.setGraph(own);
        assertNull(second.get(GraphEditor.VALUE_KEY));
        assertEquals("own", own.get(GraphEditor.VALUE_KEY));
        context.setGraph(first);
        assertEquals("own", own.get(GraphEditor.VALUE_KEY));
        assertSame(value, first.get(GraphEditor.VALUE_KEY));
    }
}
