package app.layout.force;

import app.base.BooleanProvider;
import app.base.Node;
import app.layout.grouping.GroupingInfo;
import app.util.Mapping;

class UngroupedNodeFilter extends Mapping {
    private final GroupingInfo val$grouping;
    private final BooleanProvider val$nodeSubsetDP;

    UngroupedNodeFilter(GroupingInfo grouping, BooleanProvider provider) {
        this.val$grouping = grouping;
        this.val$nodeSubsetDP = provider;
    }

    /**
     * Accepts nodes that are neither grouped nor in the subset; the argument must be a Node.
     */
    public boolean getBool(Object o) {
        return !val$grouping.contains((Node) o) && !val$nodeSubsetDP.getBool(o);
    }
}
