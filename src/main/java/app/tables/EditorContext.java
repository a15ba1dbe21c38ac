package app.tables;

import javax.swing.JComponent;

/**
 * The view of a graph editor: it shows an edit graph, maps view pixels to world coordinates
 * (world = origin + pixel / zoom) and reports a replaced graph as the "graph" property.
 */
public class EditorContext extends JComponent {
    public static final String GRAPH_PROPERTY = "graph";

    private EditGraph graph;
    private double zoom = 1;
    private double originX;
    private double originY;

    public EditorContext(EditGraph graph) {
        this.graph = graph;
    }

    public EditGraph getGraph() {
        return graph;
    }

    public void setGraph(EditGraph graph) {
        EditGraph old = this.graph;
        this.graph = graph;
        firePropertyChange(GRAPH_PROPERTY, old, graph);
    }

    /** Sets the zoom and the world point shown at the view's top left corner. */
    public void setTransform(double zoom, double originX, double originY) {
        this.zoom = zoom;
        this.originX = originX;
        this.originY = originY;
    }

    public double toWorldX(int x) {
        return originX + x / zoom;
    }

    public double toWorldY(int y) {
        return originY + y / zoom;
    }

    public int toViewX(double x) {
        return (int) Math.round((x - originX) * zoom);
    }

    public int toViewY(double y) {
        return (int) Math.round((y - originY) * zoom);
    }
}
