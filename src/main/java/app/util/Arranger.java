package app.util;

import app.core.Graph;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.ResultMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a layout the nodes of one cell at a time: {@code add} limits the graph to the nodes
 * mapped to a cell, {@code finish} shows every node again.
 */
public class Arranger {
    private final Graph graph;
    private final ResultMap cells;

    public Arranger(Graph graph, ResultMap cells) {
        this.graph = graph;
        this.cells = cells;
    }

    /** Limits the graph to the nodes whose cell equals {@code cell}. */
    public void add(Object cell) {
        List<Node> nodes = new ArrayList<>();
        for (NodeIterator iter = graph.getGraph().nodes(); iter.hasNext(); iter.advance()) {
            if (cell.equals(cells.get(iter.next()))) {
                nodes.add(iter.next());
            }
        }
        graph.setVisibleNodes(nodes);
    }

    public void finish() {
        graph.setVisibleNodes(null);
    }
}
