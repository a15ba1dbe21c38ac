package app.tables;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import app.reflect.ItemCursor;

/**
 * Computes the route of an edge realizer: from the start point through its bends (all of them
 * for the {@link EdgeRealizer#ROUTED} style, none otherwise) to the end point.
 */
final class BendRouter {
    private BendRouter() {
    }

    /** Routes with straight corners; returns the direction of the last segment. */
    static byte route(EdgeRealizer realizer, byte style, Point2D start, Point2D end) {
        return routeRounded(realizer, style, start, end, 0);
    }

    /**
     * Routes with rounded corners: each corner cuts {@code radius} of the half of both its
     * segments and joins the cuts with a curve. Returns the direction of the last segment.
     */
    static byte routeRounded(EdgeRealizer realizer, byte style, Point2D start, Point2D end,
            double radius) {
        List<Point2D> points = new ArrayList<>();
        points.add(start);
        if ((style & EdgeRealizer.ROUTED) != 0) {
            for (ItemCursor c = realizer.bends.cursor(); c != null; c = c.next()) {
                Bend bend = (Bend) c.value();
                points.add(new Point2D.Double(bend.x(), bend.y()));
            }
        }
        points.add(end);

        Path2D path = new Path2D.Double();
        path.moveTo(start.getX(), start.getY());
        double f = radius / 2;
        for (int i = 1; i < points.size() - 1; i++) {
            Point2D a = points.get(i - 1);
            Point2D p = points.get(i);
            Point2D b = points.get(i + 1);
            path.lineTo(p.getX() + (a.getX() - p.getX()) * f, p.getY() + (a.getY() - p.getY()) * f);
            path.quadTo(p.getX(), p.getY(),
                    p.getX() + (b.getX() - p.getX()) * f, p.getY() + (b.getY() - p.getY()) * f);
        }
        path.lineTo(end.getX(), end.getY());
        realizer.path = path;

        Point2D last = points.get(points.size() - 2);
        double dx = end.getX() - last.getX();
        double dy = end.getY() - last.getY();
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx >= 0 ? EdgeRealizer.EAST : EdgeRealizer.WEST;
        }
        return dy >= 0 ? EdgeRealizer.SOUTH : EdgeRealizer.NORTH;
    }
}
