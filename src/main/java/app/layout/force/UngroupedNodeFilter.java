package app.layout.force;

import app.base.Node;
import app.layout.grouping.GroupingInfo;
import app.reflect.DataProvider;
import app.util.Mapping;

class UngroupedNodeFilter extends Mapping {
    private final GroupingInfo val$grouping;
    private final DataProvider val$nodeSubsetDP;

    UngroupedNodeFilter(GroupingInfo grouping, DataProvider provider) {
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
