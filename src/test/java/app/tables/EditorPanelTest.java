/*
 * Checks that each caret move in EditorPanel's text area queues a revalidation of that area. A
 * RepaintManager subclass records every component passed to addInvalidComponent. The previous
 * manager is restored in finally, so later code gets the normal manager back even when an
 * assertion fails. The Swing work runs on the event thread through invokeAndWait.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class EditorPanelTest {
    @Test
    void caretMovesRevalidateTheTextArea() throws Exception {
        List<JComponent> revalidated = new ArrayList<>();
        RepaintManager previous = RepaintManager.currentManager(null);
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addInvalidComponent(JComponent c) {
                revalidated.add(c);
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTextArea area = new EditorPanel().getTextArea();
                area.setText("two\nlines");
                // setText can queue revalidations of its own, so the list is cleared so that only
                // the caret moves are counted.
                revalidated.clear();
                area.setCaretPosition(2);
                assertEquals(List.of(area), revalidated);
                area.setCaretPosition(5);
                assertEquals(List.of(area, area), revalidated);
            });
        } finally {
            RepaintManager.setCurrentManager(previous);
        }
    }
}
