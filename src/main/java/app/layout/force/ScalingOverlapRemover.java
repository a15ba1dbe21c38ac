package app.layout.force;

import app.base.NodeSet;
import app.layout.BoundsSource;
import app.layout.Box;
import app.layout.Graph;
import app.layout.LayoutGraph;

import java.util.Iterator;

public class ScalingOverlapRemover extends AbstractLayouter {
    public ScalingOverlapRemover(Layouter layouter, LayoutGraph graph) {
        super(layouter, graph);
    }

    /**
     * Moves each box toward its item's position by the lesser of d and d1 times the gap, and
     * returns the largest move.
     */
    public double removeOverlaps(double d, double d1) {
        boolean flag = BaseLayout.flag;
        BoundsSource boundsSource;
        Iterator iterator;
        // A Graph supplies its own node set and bounds source; any other graph uses its nodes and
        // itself.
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
        double d2 = 0.0d;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            LayoutItem item = this.layouter.itemOf(o);
            if (item == null) {
                continue;
            }
            Box box = boundsSource.boundsOf(o);
            double cx = box.x() + (box.width() / 2.0d);
            double cy = box.y() + (box.height() / 2.0d);
            double x = item.getX();
            double y = item.getY();
            double dx = x - cx;
            double dy = y - cy;
            double sqrt = Math.sqrt((dx * dx) + (dy * dy));
            // Gaps of 1.5 or less are left alone, which also keeps sqrt away from zero in the
            // division.
            if (!(sqrt > 1.5d)) {
                continue;
            }
            // d 10 and d1 0.5 move a box 4 for a gap of 8, but only 10 for a gap of 40.
            double min = Math.min(d, sqrt * d1);
            d2 = Math.max(d2, min);
            box.setLocation((cx + ((min * dx) / sqrt)) - (box.width() / 2.0d),
                    (cy + ((min * dy) / sqrt)) - (box.height() / 2.0d));
            if (flag) {
                break;
            }
        }
        return d2;
    }
}
