package app.layout.force;

import app.core.Graph;
import app.layout.Box;
import app.reflect.Node;
import app.reflect.NodeIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * The arrangement of one cell's nodes: made while the graph shows only those nodes, it keeps
 * them and their bounding box, and {@link #apply()} moves them to the cell's final row and column.
 */
final class CellAdapter {
    private final CellEntry entry;
    private final Graph graph;
    private final List<Node> nodes = new ArrayList<>();
    private double minX = Double.MAX_VALUE;
    private double minY = Double.MAX_VALUE;
    private double maxX = -Double.MAX_VALUE;
    private double maxY = -Double.MAX_VALUE;

    CellAdapter(CellEntry entry, Graph graph) {
        this.entry = entry;
        this.graph = graph;
        for (NodeIterator iter = graph.getNodes(); iter.hasNext(); iter.advance()) {
            Node node = iter.next();
            nodes.add(node);
            minX = Math.min(minX, graph.getX(node));
            minY = Math.min(minY, graph.getY(node));
            maxX = Math.max(maxX, graph.getX(node) + graph.getWidth(node));
            maxY = Math.max(maxY, graph.getY(node) + graph.getHeight(node));
        }
    }

    int getRowIndex() {
        return entry.getRow().getIndex();
    }

    int getColumnIndex() {
        return entry.getColumn().getIndex();
    }

    double getWidth() {
        return maxX - minX;
    }

    double getHeight() {
        return maxY - minY;
    }

    /** Moves the nodes so that their bounding box starts at the cell's column and row. */
    void apply() {
        double dx = entry.getColumn().getPosition() - minX;
        double dy = entry.getRow().getPosition() - minY;
        for (Node node : nodes) {
            Box box = graph.boundsOf(node);
            box.setLocation(box.x() + dx, box.y() + dy);
        }
    }
}
