/*
 * A change listener that copies grouping structure into node settings. A node whose group has
 * members is marked collapsed, and a node not directly under the root gets its parent's item as
 * parent. The GroupingInfo built here is disposed when the walk ends, whether it finishes normally
 * or fails.
 */
package app.layout.force;

import app.base.Node;
import app.base.NodeCursor;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupingInfo;

class GroupingCleaner implements ChangeListener {
    public void apply(LayoutFrame frame, ChangeEvent event) {
        boolean flag = BaseLayout.flag;
        LayoutGraph graph = event.getGraph();
        if (GroupingInfo.isEmpty(graph)) {
            return;
        }
        GroupingInfo grouping = new GroupingInfo(graph);
        groupBlock:
        {
            try {
                NodeCursor cursor = graph.nodeCursor();
                do {
                    if (!cursor.hasNext()) {
                        break;
                    }
                    Node node = cursor.next();
                    NodeSettings settings = event.settingsOf(node);
                    if (flag) {
                        break groupBlock;
                    }
                    if (grouping.contains(node) && grouping.groupOf(node).size() > 0) {
                        settings.setCollapsed(true);
                    }
                    // Nodes whose parent is the root keep whatever parent setting they already
                    // had.
                    if (grouping.parentOf(node) != grouping.rootNode()) {
                        settings.setParent(event.getItem(grouping.parentOf(node)));
                    }
                    cursor.advance();
                } while (!flag);
            } catch (Throwable error) {
                // Disposing before rethrowing releases the grouping when the walk fails; the
                // normal path disposes it below instead.
                grouping.dispose();
                throw error;
            }
        }
        grouping.dispose();
    }
}
