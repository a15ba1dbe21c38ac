/*
 * Runs as a change listener and walks owner.selection from tail to head. For each node that the
 * grouping contains and whose item is not fixed, it measures the box around its group's member
 * items, each padded by its radius in x, y and z. Half of the largest side, never less than 50, is
 * then blended into the node's spacing. Nothing happens when owner.constraints is null.
 */
package app.layout.force;

import app.base.ListNode;
import app.base.Node;
import app.base.NodeGroup;
import app.layout.grouping.GroupingInfo;

final class ClusterBoundsUpdater implements ChangeListener {
    private final LayoutFactories owner;

    ClusterBoundsUpdater(LayoutFactories settings) {
        this.owner = settings;
    }

    public void apply(LayoutFrame frame, ChangeEvent event) {
        boolean flag = BaseLayout.flag;
        GroupingInfo grouping = owner.constraints;
        if (grouping != null) {
            // The walk goes backwards through prev() and ends once the cursor runs off the head as
            // null.
            ListNode cursor = owner.selection.tail();
            nodeLoop:
            do {
                if (cursor == null) {
                    return;
                }
                Node node = (Node) cursor.value();
                if (grouping.contains(node) && !event.getItem(node).isFixed()) {
                    NodeGroup group = grouping.groupOf(node);
                    // Starting the minimums at MAX_VALUE and the maximums at -MAX_VALUE lets the
                    // first member set both ends. For a group with no members each extent works
                    // out to negative infinity, so the result falls back to 50.
                    double minX = Double.MAX_VALUE;
                    double minY = Double.MAX_VALUE;
                    double minZ = Double.MAX_VALUE;
                    double maxX = -Double.MAX_VALUE;
                    double maxY = -Double.MAX_VALUE;
                    double maxZ = -Double.MAX_VALUE;
                    ListNode member = group.head();
                    while (member != null) {
                        LayoutItem item = event.getItem((Node) member.value());
                        double x = item.getX();
                        double y = item.getY();
                        double z = item.getZ();
                        double r = item.getRadius();
                        minX = Math.min(minX, x - r);
                        maxX = Math.max(maxX, x + r);
                        minY = Math.min(minY, y - r);
                        maxY = Math.max(maxY, y + r);
                        minZ = Math.min(minZ, z - r);
                        maxZ = Math.max(maxZ, z + r);
                        member = member.next();
                        if (flag) {
                            continue nodeLoop;
                        }
                        if (flag) {
                            break;
                        }
                    }
                    NodeSettings settings = event.settingsOf(node);
                    // Members spanning x -30..90, y 0..40 and z 0..0 give half extents 60, 20 and
                    // 0, so max is 60.
                    double max = Math.max(50.0d,
                            Math.max(Math.max((maxX - minX) / 2.0d, (maxY - minY) / 2.0d),
                                    (maxZ - minZ) / 2.0d));
                    // The new spacing keeps 40% of the old value and takes 60% of the measured
                    // one: spacing 100 with max 60 becomes 40 + 36 = 76.
                    settings.setSpacing((settings.spacing() * 0.4d) + (max * 0.6d));
                }
                cursor = cursor.prev();
            } while (!flag);
        }
    }
}
