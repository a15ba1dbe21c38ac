/*
 * Returns true only for a node that the grouping does not contain and that the data provider
 * reports false for. Each queried object must be a Node.
 */
package app.layout.force;

import app.base.Node;
import app.layout.grouping.GroupingInfo;
import app.reflect.DataProvider;
import app.util.Mapping;

class UngroupedNodeFilter extends Mapping {
    private final GroupingInfo grouping;
    private final DataProvider nodeSubsetDP;

    UngroupedNodeFilter(GroupingInfo grouping, DataProvider provider) {
        this.grouping = grouping;
        this.nodeSubsetDP = provider;
    }

    public boolean getBool(Object o) {
        return !grouping.contains((Node) o) && !nodeSubsetDP.getBool(o);
    }
}
