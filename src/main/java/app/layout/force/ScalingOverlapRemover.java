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
     * Moves each box toward its item's position by the lesser of maxMove and factor times the gap,
     * and returns the largest move.
     */
    public double removeOverlaps(double maxMove, double factor) {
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
        double largestMove = 0.0d;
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
            double gap = Math.sqrt((dx * dx) + (dy * dy));
            // Gaps of 1.5 or less are left alone, which also keeps the gap away from zero in the
            // division.
            if (!(gap > 1.5d)) {
                continue;
            }
            // maxMove 10 and factor 0.5 move a box 4 for a gap of 8, but only 10 for a gap of 40.
            double move = Math.min(maxMove, gap * factor);
            largestMove = Math.max(largestMove, move);
            box.setLocation((cx + ((move * dx) / gap)) - (box.width() / 2.0d),
                    (cy + ((move * dy) / gap)) - (box.height() / 2.0d));
            if (flag) {
                break;
            }
        }
        return largestMove;
    }
}
