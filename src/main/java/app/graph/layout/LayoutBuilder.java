package app.graph.layout;

import app.reflect.EdgeCursor;
import app.reflect.ObjectCursor;
import app.reflect.ObjectList;
import app.reflect.EdgeList;
import app.reflect.NodeList;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Class LayoutBuilder collects vertices, edges and PageCells of a layout. This
 * class is not thread-safe.
 */
class LayoutBuilder {
    /**
     * The layout context.
     */
    private final LayoutContext context;
    /**
     * The vertices to reinsert into the graph.
     */
    private NodeList vertexList;
    private EdgeList edgeList;
    private ObjectList cellList;

    /**
     * Constructs a LayoutBuilder.
     *
     * @param context A LayoutContext.
     */
    public LayoutBuilder(LayoutContext context) {
        this.context = context;
        vertexList = new NodeList();
        edgeList = new EdgeList();
        cellList = new ObjectList();
    }

    /**
     * Indicates that this vertex will be added to this graph.
     *
     * @param vertex A vertex in the context graph.
     */
    public void addVertex(Node vertex) {
        vertexList.add(vertex);
    }

    public void addEdge(Edge edge) {
        edgeList.add(edge);
    }

    /**
     * Adds a cell to this builder.
     *
     * @param cell The cell to add.
     */
    public void addCell(PageCell cell) {
        cellList.add(cell);
    }

    /**
     * Produces one line per cell in insertion order, each ending in a newline; gives an empty
     * string when no cells were added.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        PageCell[] cells = getCells();
        for (int i = 0; i < cells.length; i++)
            sb.append(cells[i].toString() + "\n");
        return sb.toString();
    }

    /**
     * The array follows insertion order, the same order indexVertices numbers the cells in, so a
     * stored cell index can be used directly on this array.
     */
    public PageCell[] getCells() {
        PageCell[] out = new PageCell[cellList.size()];
        int index = 0;
        ObjectCursor i = cellList.cursor();
        while (i.ok()) {
            out[index++] = (PageCell) i.current();
            i.next();
        }
        return out;
    }

    /**
     * Stores, for every vertex of every cell, the index of its cell.
     */
    public void indexVertices() {
        int index = 0;
        ObjectCursor i = cellList.cursor();
        while (i.ok()) {
            PageCell cell = (PageCell) i.current();
            ObjectCursor j = cell.getKeys().cursor();
            while (j.ok()) {
                // Each key is resolved through the context's node map, and the vertex gets the
                // position of its cell in the cell list.
                Node n = context.nodesByKey.get(j.current());
                context.cellIndex.setInt(n, index);
                j.next();
            }
            index++;
            i.next();
        }
    }

    /**
     * Removes all nodes from the graph, then reinserts the collected vertices
     * and edges.
     */
    public void relinkCells() {
        // Remove all nodes.
        NodeCursor iter = context.graph.nodes();
        // Every node is removed, including ones never passed to addVertex; those stay out of the
        // graph afterwards.
        while (iter.ok()) {
            context.graph.removeNode(iter.node());
            iter.next();
        }

        // Reinsert the collected vertices.
        iter = vertexList.nodes();
        while (iter.ok()) {
            context.graph.reinsertNode(iter.node());
            iter.next();
        }
        // Edges go back only after all vertices, so each edge's end nodes are already in the graph
        // again.
        EdgeCursor edges = edgeList.edges();
        Edge edge;
        while (edges.ok()) {
            edge = edges.edge();
            context.graph.reinsertEdge(edge);
            edges.next();
        }
    }
}
