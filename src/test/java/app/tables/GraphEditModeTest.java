/*
 * Tests how GraphEditMode handles a right press: nodes are hit before edges, a hit changes the
 * selection, and the menu of whatever lies under the press is chosen. Mode supplies menus for
 * nodes and for paper and keeps the default, empty edge menu. It records each popup and calls the
 * real showPopup only when the pressed component is on screen. The fixture is two nodes joined by
 * an edge, created in the instance initializer. One test posts real events to a visible frame with
 * a zoomed view, and the others call hitTest, applyHit or mousePressed directly.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GraphEditModeTest {
    /** Nodes with boxes (0,0)-(40,40) and (100,0)-(140,40), an edge between their centres. */
    private final EditGraph graph = new EditGraph();
    private final Node a = new Node(graph, new NodeRealizer(0, 0, 40, 40));
    private final Node b = new Node(graph, new NodeRealizer(100, 0, 40, 40));
    private final EditorContext view = new EditorContext(graph);
    private final Mode mode = new Mode(view);

    /** A caller's mode: menus for nodes and paper, the empty default for edges. */
    static class Mode extends GraphEditMode {
        JPopupMenu shown;

        Mode(EditorContext context) {
            super(context);
        }

        private static JPopupMenu menu(String item) {
            JPopupMenu menu = new JPopupMenu();
            menu.add(new JMenuItem(item));
            return menu;
        }

        public JPopupMenu getNodePopup(Node node) {
            return menu("node");
        }

        public JPopupMenu getPaperPopup(double x, double y) {
            return menu("paper");
        }

        protected void showPopup(JPopupMenu popup, double x, double y) {
            // Recorded before showing, so the tests can read the chosen menu even when nothing can
            // be shown.
            shown = popup;
            // lastEvent is the press being handled. When mousePressed is called directly, the view
            // is not on screen, so the real popup is skipped.
            if (lastEvent.getComponent().isShowing()) {
                super.showPopup(popup, x, y);
            }
        }

        String shownItem() {
            // The text of the first item tells which of the two menus was chosen.
            return ((JMenuItem) shown.getComponent(0)).getText();
        }
    }

    { graph.createEdge(a, b, new PolyLineEdgeRealizer()); }

    private MouseEvent rightPress(int x, int y) {
        // A single right-button press with the button-3 mask and a click count of 1, not flagged
        // as a popup trigger.
        return new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON3_DOWN_MASK,
                x, y, 1, false, MouseEvent.BUTTON3);
    }

    private void post(int x, int y) throws Exception {
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(rightPress(x, y));
        // The event queue runs in order, so waiting for an empty task means the posted press has
        // been dispatched.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void rightPressOnTheViewShowsTheMenuOfWhatLiesThere() throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            view.setPreferredSize(new Dimension(300, 200));
            frame.add(view);
            frame.pack();
            frame.setVisible(true);
        });
        // Zoom 2 with the world origin at (-10, -10): a view point v maps to v / 2 - 10, so 60
        // becomes 20 and 180 becomes 80.
        view.setTransform(2, -10, -10);
        try {
            post(60, 60); // world (20,20): node a
            assertEquals("node", mode.shownItem());
            assertTrue(mode.shown.isVisible());
            assertSame(view, mode.shown.getInvoker());
            // The press on a left exactly one node selected, and that node is a.
            assertEquals(1, graph.getNodes().size());
            assertSame(a, graph.getNodes().get(0));
            // The press also started editing, which the later paper hit relies on.
            assertTrue(graph.isEditing());
            SwingUtilities.invokeAndWait(() -> mode.shown.setVisible(false));
            assertNull(mode.lastEvent); // the close was reported

            post(140, 180); // world (60,80): paper, the graph being edited
            assertEquals("paper", mode.shownItem());
            assertTrue(mode.shown.isVisible());
            // The paper hit cleared the node selection.
            assertEquals(0, graph.getNodes().size());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void nodesAreHitBeforeEdges() {
        // (20,20) is node a's centre, where the edge starts
        assertEquals(GraphEditMode.NODE, mode.hitTest(mode.hitAt(20, 20), 20, 20));
        // (70, 22) is 2 away from the line y = 20 between the node centres, so it hits the edge.
        assertEquals(GraphEditMode.EDGE, mode.hitTest(mode.hitAt(70, 22), 70, 22));
        // (70, 90) touches nothing. It counts as SELECTION until editing starts, and then it
        // counts as PAPER.
        assertEquals(GraphEditMode.SELECTION, mode.hitTest(mode.hitAt(70, 90), 70, 90));
        graph.beginEdit();
        assertEquals(GraphEditMode.PAPER, mode.hitTest(mode.hitAt(70, 90), 70, 90));
    }

    @Test
    void onlyASelectionHitKeepsTheSelection() {
        mode.applyHit(mode.hitAt(20, 20), 20, 20, GraphEditMode.NODE);
        // A SELECTION hit leaves a selected.
        mode.applyHit(mode.hitAt(70, 90), 70, 90, GraphEditMode.SELECTION);
        assertSame(a, graph.getNodes().get(0));
        // An EDGE hit drops the node selection and selects the edge instead.
        mode.applyHit(mode.hitAt(70, 22), 70, 22, GraphEditMode.EDGE);
        assertEquals(0, graph.getNodes().size());
        assertEquals(1, graph.getEdges().size());
    }

    @Test
    void disabledPopupSelectionShowsTheMenuWithoutSelecting() {
        mode.setPopupEnabled(false);
        // With popup selection off, the node's menu is still chosen and editing still starts, but
        // a is not selected.
        mode.mousePressed(rightPress(20, 20));
        assertEquals("node", mode.shownItem());
        assertEquals(0, graph.getNodes().size());
        assertTrue(graph.isEditing());
    }

    @Test
    void anEmptyMenuCancelsTheDrag() {
        mode.mousePressed(rightPress(70, 22)); // the edge, whose menu is empty
        // The empty edge menu clears lastEvent, shows nothing, selects nothing and leaves editing
        // off.
        assertNull(mode.lastEvent);
        assertNull(mode.shown);
        assertEquals(0, graph.getEdges().size());
        assertFalse(graph.isEditing());
    }
}
