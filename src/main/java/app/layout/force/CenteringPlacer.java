/*
 * Moves each node's box so that its centre sits on the position of the layout item the layouter
 * gives for that node. For a Graph, the nodes and boxes come from its node set and bounds source;
 * for any other graph they come from the graph itself. Nodes with no item are skipped.
 */
package app.layout.force;

import app.base.NodeSet;
import app.layout.BoundsSource;
import app.layout.Box;
import app.layout.Graph;
import app.layout.LayoutGraph;

import java.util.Iterator;

public class CenteringPlacer extends AbstractLayouter {
    public CenteringPlacer(Layouter layouter, LayoutGraph graph) {
        super(layouter, graph);
    }

    public void place() {
        boolean flag = BaseLayout.flag;
        BoundsSource boundsSource;
        Iterator iterator;
        if (graph instanceof Graph) {
            NodeSet nodeSet = ((Graph) graph).getNodeSet();
            boundsSource = ((Graph) graph).getBoundsSource();
            iterator = nodeSet.iterator();
            if (flag) {
                iterator = graph.nodes();
                boundsSource = graph;
            }
        } else {
            iterator = graph.nodes();
            boundsSource = graph;
        }
        while (iterator.hasNext()) {
            Object o = iterator.next();
            LayoutItem item = this.layouter.itemOf(o);
            if (item == null) {
                continue;
            }
            Box box = boundsSource.boundsOf(o);
            double h = box.height();
            double w = box.width();
            // A box 20 wide and 10 high, with its item at (100, 50), gets its corner at (90, 45).
            box.setLocation(item.getX() - (w / 2.0d), item.getY() - (h / 2.0d));
            if (flag) {
                break;
            }
        }
    }
}
