package app.layout.force;

import app.layout.LayoutGraph;
import app.layout.data.DataKeys;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.GraphObject;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of a run by node, the edge weights, and how far the moves have settled: density is
 * the smallest mean move of a step so far against the mean item size, spread the smallest largest
 * move against the extent of the layout, both in [0,1] and 1 before the first step. A step that
 * moves more than the ones before, as when the forces change, does not set the run back.
 */
public class NodeIndex {
    private final LayoutGraph layoutGraph;
    private final Map<Node, LayoutItem> items = new LinkedHashMap<>();
    private double density = 1.0d;
    private double spread = 1.0d;

    NodeIndex(LayoutGraph graph) {
        this.layoutGraph = graph;
        for (java.util.Iterator it = graph.nodes(); it.hasNext(); ) {
            Node node = (Node) it.next();
            items.put(node, new LayoutItem(node));
        }
    }

    public LayoutItem itemOf(Node node) {
        return items.get(node);
    }

    List<LayoutItem> items() {
        return Collections.unmodifiableList(new ArrayList<>(items.values()));
    }

    /** The nodes and edges of the graph laid out. */
    public GraphObject getGraph() {
        return layoutGraph.getGraph();
    }

    /** The data the run keeps for an edge. */
    public EdgeData edgeOf(Edge edge) {
        return new EdgeData(edge);
    }

    public double getDensity() {
        return density;
    }

    public double getSpread() {
        return spread;
    }

    /** Measures the moves of one step against the steps before. */
    void update(double[] moves) {
        double sum = 0.0d;
        double max = 0.0d;
        double sizes = 0.0d;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (double move : moves) {
            sum += move;
            max = Math.max(max, move);
        }
        for (LayoutItem item : items.values()) {
            sizes += item.getSize();
            minX = Math.min(minX, item.getX() - item.getRadius());
            maxX = Math.max(maxX, item.getX() + item.getRadius());
            minY = Math.min(minY, item.getY() - item.getRadius());
            maxY = Math.max(maxY, item.getY() + item.getRadius());
        }
        int n = Math.max(1, moves.length);
        double meanSize = Math.max(1.0d, sizes / Math.max(1, items.size()));
        double extent = Math.max(1.0d, Math.hypot(maxX - minX, maxY - minY));
        density = Math.min(density, (sum / n) / meanSize);
        spread = Math.min(spread, max / extent);
    }

    /**
     * An edge's data for the run.
     */
    public final class EdgeData {
        private final Edge edge;

        EdgeData(Edge edge) {
            this.edge = edge;
        }

        /** The graph's WEIGHT for the edge; 1 where it gives no number. */
        public double getWeight() {
            DataProvider weights = layoutGraph.getDataProvider(DataKeys.WEIGHT);
            Object weight = weights == null ? null : weights.get(edge);
            return weight instanceof Number ? ((Number) weight).doubleValue() : 1.0d;
        }
    }
}
