package app.tables;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.GraphObject;
import app.reflect.ItemCursor;
import app.reflect.ItemList;
import app.reflect.ItemSet;
import app.reflect.NodeIterator;

/**
 * A graph shown in an editor: its edges carry realizers, and it keeps what is selected and
 * whether it is being edited.
 */
public class EditGraph extends GraphObject {
    private ItemList selectedNodes = new ItemList();
    private final ItemSet selectedEdges = new ItemSet();
    private final ItemSet selectedLabels = new ItemSet();
    private boolean editing;

    /** Makes an edge from source to target whose geometry is the given realizer. */
    public Edge createEdge(Node source, Node target, EdgeRealizer realizer) {
        return new PolyLineEdge(this, source, null, target, null, 0, 0, realizer);
    }

    /** The selected nodes. */
    public ItemList getNodes() {
        return selectedNodes;
    }

    /** The selected edges. */
    public ItemSet getEdges() {
        return selectedEdges;
    }

    public void select(Node node, boolean selected) {
        if (!selected) {
            selectedNodes.remove(node);
        } else if (selectedNodes.cursorOf(node) == null) {
            selectedNodes.add(node);
        }
    }

    public void select(Edge edge, boolean selected) {
        if (selected) {
            selectedEdges.add(edge);
        } else {
            selectedEdges.remove(edge);
        }
    }

    public void select(LabelItem label, boolean selected) {
        if (selected) {
            selectedLabels.add(label);
        } else {
            selectedLabels.remove(label);
        }
    }

    /** Clears the selection, with the flags of bends and ports. */
    public void clear() {
        selectedNodes = new ItemList();
        selectedEdges.clear();
        selectedLabels.clear();
        for (NodeIterator it = nodes(); it.hasNext(); it.advance()) {
            for (NodePort port : ((Node) it.next()).getRealizer().ports) {
                port.setSelected(false);
            }
        }
        for (EdgeIterator it = edges(); it.hasNext(); it.advance()) {
            ItemCursor c = ((PolyLineEdge) it.next()).realizer.bends.cursor();
            for (; c != null; c = c.next()) {
                ((Bend) c.value()).setSelected(false);
            }
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /** Starts editing the graph. */
    public void beginEdit() {
        editing = true;
    }
}
