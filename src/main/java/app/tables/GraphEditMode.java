package app.tables;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.reflect.Edge;
import app.reflect.ItemList;
import app.reflect.ItemSet;
import app.tables.Node;

/**
 * Abstract input mode that tests which graph element lies under the mouse,
 * selects it and opens the popup menu that matches it.
 */
public abstract class GraphEditMode extends InputMode {
    /**
     * When true, the object under the popup position is selected before the menu opens.
     */
    private boolean popupEnabled = true;
    private boolean pressed = false;
    /**
     * A non-null task at mouse release makes the release cancel the drag.
     */
    private Runnable pendingTask = null;
    private boolean moveEnabled = true;

    // types for various kinds of objects returned by hitTest
    public static final int NODE = 0;
    public static final int BEND = 1;
    public static final int EDGE_LABEL = 2;
    public static final int EDGE = 3;
    public static final int NODE_LABEL = 4;
    public static final int PAPER = 5;
    public static final int SELECTION = 6;
    public static final int NONE = 7;
    public static final int NODE_PORT = 8;

    /**
     * Creates a new instance of an input mode for a graph editor.
     */
    public GraphEditMode() {
        super();
    }

    /**
     * Creates a new instance of an input mode for a graph editor.
     */
    public GraphEditMode(EditorContext context) {
        super(context);
    }

    /**
     * Centralised invocation on mouse press. If the press gesture is a popup
     * trigger or a right mouse button press, the popup menu for this input
     * mode is opened.
     */
    public void mousePressed(MouseEvent event) {
        // Every press sets this flag, popup or not, and only mouseReleased clears it.
        pressed = true;
        // isPopupTrigger is platform dependent and may be true only on release, so the
        // right-button test also opens the menu on press.
        if (event.isPopupTrigger() || SwingUtilities.isRightMouseButton(event)) {
            lastEvent = event;
            // Event positions are view pixels and are converted to world coordinates before hit
            // testing.
            showContextMenu(toWorldX(event.getX()), toWorldY(event.getY()));
        }
    }

    public void cancelDrag() {
        super.cancelDrag();
    }

    /**
     * Supplies the release gesture. The default implementation clears the
     * "pressed" state and cancels the drag if a task is pending.
     *
     * @see #mousePressed
     */
    public void mouseReleased(MouseEvent event) {
        pressed = false;
        if (pendingTask != null) {
            cancelDrag();
        }
    }

    /**
     * This method returns a hit class. The default implementation checks nodes,
     * bends, edge labels, edges, node ports, node labels, paper and selection
     * in that order.
     */
    protected int hitTest(HitResult hit, double x, double y) {
        // Order matters because the first test that matches wins. For example, a point over both a
        // node and an edge reports NODE. Paper and selection tests are complementary on
        // isEditable, so this default never returns NONE.
        if (isNodeHit(hit, x, y)) {
            return NODE;
        }
        if (isBendHit(hit, x, y)) {
            return BEND;
        }
        if (isEdgeLabelHit(hit, x, y)) {
            return EDGE_LABEL;
        }
        if (isEdgeHit(hit, x, y)) {
            return EDGE;
        }
        if (isNodePortHit(hit, x, y)) {
            return NODE_PORT;
        }
        if (isNodeLabelHit(hit, x, y)) {
            return NODE_LABEL;
        }
        if (isPaperHit(hit, x, y)) {
            return PAPER;
        }
        if (isSelectionHit(hit, x, y)) {
            return SELECTION;
        }
        return NONE;
    }

    /**
     * Clears the selection and selects the object listed in hit.
     */
    protected void applyHit(HitResult hit, double x, double y, int hittest) {
        // Every hit class except NONE and SELECTION clears the whole selection first, so the menu
        // acts on the hit object alone. SELECTION keeps the current selection so its menu applies
        // to all selected items.
        EditGraph graph = getEditGraph();

        switch (hittest) {
        case NONE:
        case SELECTION:
            break;
        case NODE:
            clearSelection(graph);
            setSelectedNode(graph, hit.getNode(), true);
            break;
        case NODE_LABEL:
            clearSelection(graph);
            setSelectedLabel(graph, hit.getNodeLabel(), true);
            break;
        case NODE_PORT:
            clearSelection(graph);
            setSelectedPort(graph, hit.getNodePort(), true);
            break;
        case PAPER:
            clearSelection(graph);
            break;
        case EDGE:
            clearSelection(graph);
            setSelectedEdge(graph, hit.getEdge(), true);
            break;
        case EDGE_LABEL:
            clearSelection(graph);
            setSelectedLabel(graph, hit.getEdgeLabel(), true);
            break;
        case BEND:
            clearSelection(graph);
            setSelectedBend(graph, hit.getBend(), true);
            break;
        }
    }

    protected boolean isEditable(EditGraph graph) {
        return graph.isEditing();
    }

    protected void clearSelection(EditGraph graph) {
        graph.clear();
    }

    /**
     * Ports set their own selected flag and do not use the graph.
     */
    protected void setSelectedPort(EditGraph graph, NodePort port,
            boolean newState) {
        port.setSelected(newState);
    }

    protected void setSelectedNode(EditGraph graph, Node node, boolean newState) {
        graph.select(node, newState);
    }

    protected void setSelectedLabel(EditGraph graph, LabelItem label,
            boolean newState) {
        graph.select(label, newState);
    }

    protected void setSelectedEdge(EditGraph graph, Edge edge, boolean newState) {
        graph.select(edge, newState);
    }

    /**
     * Bends, like ports, carry their own selected flag.
     */
    protected void setSelectedBend(EditGraph graph, Bend bend, boolean newState) {
        bend.setSelected(newState);
    }

    /**
     * Help method for context menu display covering all steps necessary to
     * display a popup.
     *
     * @see #getPopup
     * @see #showPopup
     */
    protected void showContextMenu(double x, double y) {
        // The steps run in this order: hit test, build the menu, drop an empty menu, register the
        // close listener, select, start the edit, then show.
        EditGraph graph = getEditGraph();

        JPopupMenu popup;
        HitResult hit;
        // A new listener is made for each popup and is registered before showing, so the close of
        // this menu is reported to this mode.
        PopupCloseListener listener = new PopupCloseListener(this);
        int hitinfo;

        hit = hitAt(x, y);
        hitinfo = hitTest(hit, x, y);
        popup = getPopup(hit, x, y, hitinfo);

        // A null or empty menu cancels the drag, so a press with nothing to offer leaves no drag
        // running.
        if (popup == null || popup.getComponentCount() == 0) {
            cancelDrag();
            if (!NodeRealizer.enabled) {
                return;
            }
        }
        popup.addPopupMenuListener(listener);

        // Selection changes only after the menu is built, so getPopup sees the hit and not the new
        // selection.
        if (popupEnabled) {
            applyHit(hit, x, y, hitinfo);
        }
        // The edit is started just before the menu becomes visible.
        graph.beginEdit();
        showPopup(popup, x, y);
    }

    /**
     * Retrieves the appropriate popup menu object depending on the hittest
     * result.
     */
    protected JPopupMenu getPopup(HitResult hit, double x, double y,
            int hittest) {
        // NONE falls through to the default and yields no menu.
        switch (hittest) {
        case NODE:
            return getNodePopup(hit.getNode());
        case BEND:
            return getBendPopup(hit.getBend());
        case EDGE:
            return getEdgePopup(hit.getEdge());
        case SELECTION:
            return getSelectionPopup(x, y);
        case PAPER:
            return getPaperPopup(x, y);
        case NODE_LABEL:
            return getNodeLabelPopup(hit.getNodeLabel());
        case EDGE_LABEL:
            return getEdgeLabelPopup(hit.getEdgeLabel());
        case NODE_PORT:
            return getNodePortPopup(hit.getNodePort());
        default:
            return null;
        }
    }

    /**
     * Displays the specified popup menu at the position (x,y).
     */
    protected void showPopup(JPopupMenu popup, double x, double y) {
        PopupDisplay.show(popup, x, y);
    }

    /**
     * Retrieves the popup menu for a specific node.
     */
    public JPopupMenu getNodePopup(Node node) {
        // The default menus are empty, and showContextMenu treats an empty menu like no menu.
        // Overrides must add items for anything to show.
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for a specific bend.
     */
    public JPopupMenu getBendPopup(Bend bend) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for a specific edge.
     */
    public JPopupMenu getEdgePopup(Edge edge) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for a specific wc position.
     */
    public JPopupMenu getPaperPopup(double x, double y) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for the selection at a specified wc position.
     */
    public JPopupMenu getSelectionPopup(double x, double y) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for an edge label.
     */
    public JPopupMenu getEdgeLabelPopup(EdgeLabel label) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for a node port.
     */
    public JPopupMenu getNodePortPopup(NodePort port) {
        return new JPopupMenu();
    }

    /**
     * Retrieves the popup menu for a node label.
     */
    public JPopupMenu getNodeLabelPopup(NodeLabel label) {
        return new JPopupMenu();
    }

    /**
     * Sets whether the object under the popup position is selected before the
     * popup opens. Enabled by default.
     */
    public void setPopupEnabled(boolean enabled) {
        popupEnabled = enabled;
    }

    public boolean isPopupEnabled() {
        return popupEnabled;
    }

    // hittest implementation

    private boolean isNodeHit(HitResult hit, double x, double y) {
        // With move enabled, a node counts only when the node list holds at most one entry. With
        // move disabled it counts only when the list is empty. For example, with two entries the
        // test fails and later tests decide.
        ItemList list = getEditGraph().getNodes();
        Node node = hit.getNode();
        if (isMoveEnabled()) {
            return node != null && list.size() <= 1;
        } else {
            return node != null && list.size() == 0;
        }
    }

    private boolean isEdgeHit(HitResult hit, double x, double y) {
        ItemSet list = getEditGraph().getEdges();
        // An edge counts only when the edge set holds at most one entry.
        return hit.getEdge() != null && list.size() <= 1;
    }

    private boolean isBendHit(HitResult hit, double x, double y) {
        return hit.getBend() != null;
    }

    private boolean isNodePortHit(HitResult hit, double x, double y) {
        return hit.getNodePort() != null;
    }

    private boolean isNodeLabelHit(HitResult hit, double x, double y) {
        return hit.getNodeLabel() != null;
    }

    private boolean isEdgeLabelHit(HitResult hit, double x, double y) {
        return hit.getEdgeLabel() != null;
    }

    /**
     * Paper and selection are exact opposites, so exactly one of them matches.
     */
    private boolean isPaperHit(HitResult hit, double x, double y) {
        return isEditable(getEditGraph());
    }

    private boolean isSelectionHit(HitResult hit, double x, double y) {
        return !isEditable(getEditGraph());
    }

    public void setMoveEnabled(boolean enabled) {
        moveEnabled = enabled;
    }

    public boolean isMoveEnabled() {
        return moveEnabled;
    }
}
