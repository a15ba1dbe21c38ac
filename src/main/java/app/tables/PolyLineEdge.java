package app.tables;

import app.reflect.Edge;
import app.reflect.GraphObject;
import app.tables.Node;

/**
 * Edge that is bound to an edge realizer.
 */
class PolyLineEdge extends Edge {
    // realizer for this edge
    EdgeRealizer realizer;

    // creates an edge with specific endpoints.
    protected PolyLineEdge(EditGraph owner, Node source, Edge afterSource,
            Node target, Edge beforeTarget, int sourceDir, int targetDir,
            EdgeRealizer realizer) {
        // A null realizer leaves the field null, and createEdge then needs a non-null realizer to
        // copy.
        super(owner, source, afterSource, target, beforeTarget, sourceDir,
                targetDir);
        // set specific realizer
        if (realizer != null) {
            this.realizer = realizer;
            // This sets the back link so the realizer and the edge refer to each other.
            realizer.setEdge(this);
        }
    }

    public EditGraph getGraph() {
        return (EditGraph) getOwner();
    }

    public Edge createEdge(GraphObject graph, Node source, Node target) {
        if (graph instanceof EditGraph) {
            // Each new edge gets its own realizer copy and is never shared. Neighbour edges are
            // null and directions are 0.
            return new PolyLineEdge((EditGraph) graph, source, null, target,
                    null, 0, 0, realizer.copy());
        } else {
            return super.createEdge(graph, source, target);
        }
    }

    /**
     * invalidate realizer when edge removed
     */
    protected void onRemoved() {
        super.onRemoved();

        // invalidate realizer when edge removed
        if (realizer != null) {
            // The realizer is invalidated after the superclass removal has run.
            realizer.invalidate();
        }
    }
}
