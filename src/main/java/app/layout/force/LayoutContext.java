/*
 * Holds a layout graph, its grouping info and an edge cost function, all fixed at construction, so
 * that the three can be passed around together.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.layout.grouping.GroupingInfo;

class LayoutContext {
    private final LayoutGraph graph;
    private final EdgeCostFunction edgeCostFn;
    private final GroupingInfo grouping;

    LayoutContext(LayoutGraph graph, GroupingInfo grouping, EdgeCostFunction edgeCostFn) {
        this.graph = graph;
        this.edgeCostFn = edgeCostFn;
        this.grouping = grouping;
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    public EdgeCostFunction getEdgeCost() {
        return edgeCostFn;
    }

    public GroupingInfo getGrouping() {
        return grouping;
    }
}
