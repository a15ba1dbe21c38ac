package app.tables;

/**
 * A label of an edge.
 */
public class EdgeLabel extends LabelItem {
    /** Makes a label with the given box and adds it to the edge's labels. */
    public EdgeLabel(EdgeRealizer edge, double x, double y, double width, double height) {
        super(x, y, width, height);
        edge.labels.add(this);
    }
}
