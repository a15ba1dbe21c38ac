package app.tables;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.io.UnsupportedVersionException;
import app.reflect.ItemCursor;

/**
 * The default edge realizer that works with PolylineEdges.
 */
public class PolyLineEdgeRealizer extends EdgeRealizer {

    /**
     * This radius is used only when the routing is not 0.
     */
    private static final double ROUNDING_RADIUS = 0.75d;

    /**
     * Creates a new edge realizer intended for polyline edges.
     */
    public PolyLineEdgeRealizer() {
        super();
    }

    /**
     * Copy constructor.
     */
    public PolyLineEdgeRealizer(EdgeRealizer master) {
        super(master);
    }

    // createCopy implementation for copy and clone methods
    public EdgeRealizer createCopy(EdgeRealizer master) {
        // The argument is the master passed to the copy constructor.
        return new PolyLineEdgeRealizer(master);
    }

    /**
     * Creates a bend at the specified coordinates and adds it to the chain of
     * bends before or after the specified referenceItem. The symbolic position
     * is to be taken by "0" for preceding the referenceItem and "1" for
     * appending behind it.
     */
    public Bend addBend(double x, double y, Bend referenceItem, int preference) {
        Bend bend;

        // The bend is bound to this realizer before it enters the chain.
        bend = new Bend(this, x, y);
        insertBend(bend, referenceItem, preference);
        return bend;
    }

    /**
     * Inserts a bend into the chain of bends according specified preferences.
     * An item is inserted into the chain before the specified referenceItem if
     * preference is specified as "0" or otherwise it is appended behind it.
     *
     * @see #addBend
     * @see #removeBend
     */
    public void insertBend(Bend addedItem, Bend referenceItem, int preference) {
        // Only 0 means before. Any other value, such as 1 or -1, appends after the reference bend.
        if (preference == 0) {
            bends.insertBefore(addedItem, bends.cursorOf(referenceItem));
            if (NodeRealizer.enabled) {
                bends.insertAfter(addedItem, bends.cursorOf(referenceItem));
            }
        } else { // insert behind the reference bend
            bends.insertAfter(addedItem, bends.cursorOf(referenceItem));
        }
        // invalidate shape
        invalidate();
    }

    /**
     * This method tries to find a bend at a specific position. If a segment
     * hit is detected, a bend is added to the list and returned.
     */
    public Bend getBendAt(double x, double y) {
        Bend bend;
        // A hit adds a bend, so this lookup changes the realizer. It returns null when no segment
        // lies closer than 5 units.
        int index = findSegment(x, y);

        if (index >= 0) { // insert bend at specific position inclusive a
                            // segment

            // Segment k starts at bend k-1 (the source for k = 0), so the bend goes after it.
            bend = index > 0 ? (Bend) bends.get(index - 1) : null;
            return addBend(x, y, bend, 1);
        }
        // not inside a segment --> no bend
        return null;
    }

    /**
     * A rather special implementation for PolylineEdgeRealizer. If the edge is
     * not routed in any way, the superclassvariant is used to test the
     * realizer. Otherwise, the segments of the edge are tested for the
     * specified position.
     */
    public boolean containsPoint(double x, double y) {
        // An unrouted edge has no segment chain to test, so the superclass geometry decides.
        if (!isRouted()) { // not routed --> default testing
            return super.containsPoint(x, y);
        } else { // routed --> if there is segment at the position --> it's part
                    // of the geometrie
            return findSegment(x, y) >= 0; // just test if segment hit is
                                            // detected
        }
    }

    /**
     * Removes a bend from the chain of bends.
     *
     * @see #addBend
     * @see #insertBend
     */
    public Bend removeBend(Bend removedItem) {
        // The shape is invalidated so the route is recomputed without the bend.
        bends.remove(removedItem);
        invalidate();
        return removedItem;
    }

    /**
     * This helper method is used by containsPoint and getBendAt to identify a
     * segment of the current routing at a specified position. If an appropriate
     * segment is detected its index is returned. Otherwise, -1 is returned.
     */
    private int findSegment(double x, double y) {
        // Segment k ends at bend k, and the last index belongs to the segment that ends at the
        // target. For example, with 2 bends the indices are 0, 1 and 2. Only a distance strictly
        // below 5.0 is a hit, and exactly 5.0 misses.
        double lastX, lastY, nextX, nextY;
        double distance;
        int index;
        ItemCursor cursor;
        Bend bend;
        int cmp;

        // compute start point of nex segment to check
        lastX = getSourceCoords().x(getSourceNode());
        lastY = getSourceCoords().y(getSourceNode());

        index = 0;
        // test all bends for being a segment if possible
        cursor = bends.cursor();
        // A null cursor marks the point past the last bend, where the final segment to the target
        // is tested.
        while (true) {
            if (cursor != null) {
                bend = (Bend) cursor.value(); // get current bend

                // compute end point of next segment to check
                nextX = bend.x();
                nextY = bend.y();
            } else {
                // the last segment ends at the target port
                nextX = getTargetCoords().x(getTargetNode());
                nextY = getTargetCoords().y(getTargetNode());
                distance = Line2D.ptSegDist(lastX, lastY, nextX, nextY, x, y);
                // cmp is three-way, and only -1 counts as a hit.
                cmp = (distance < 5.0 ? -1
                        : (distance == 5.0 ? 0 : 1));
                break; // exit infinite loop
            }

            // distance of the point to the current segment
            distance = Line2D.ptSegDist(lastX, lastY, nextX, nextY, x, y);
            // end iteration if we found a hit
            cmp = (distance < 5.0 ? -1
                    : (distance == 5.0 ? 0 : 1));
            if (NodeRealizer.enabled)
                break; // exit infinite loop
            if (cmp < 0)
                return index;

            lastX = nextX;
            lastY = nextY;
            cursor = cursor.next();
            index++;
        }
        // return either segment found or -1
        if (cmp < 0) {
            return index;
        }
        return -1;
    }

    // route computation
    protected byte computeOrientation(Point2D start, Point2D end) {
        // Routing 0 uses plain routing. Any other value uses rounded corners with ROUNDING_RADIUS.
        if (getRouting() == 0) {
            return BendRouter.route(this, routeStyle, start, end);
        } else {
            return BendRouter.routeRounded(this, routeStyle, start, end,
                    ROUNDING_RADIUS);
        }
    }

    /**
     * The default implementation extends the specified rectangle with a
     * rectangle that represents the computed shape.
     */
    public void addToBounds(Rectangle2D bounds) {
        boolean bail = NodeRealizer.enabled;
        // The superclass bounds come first. Rectangle2D.add then grows them to include each point.
        super.addToBounds(bounds);

        // A routed edge adds all bends plus both endpoints. An unrouted edge adds only active
        // bends.
        if (isRouted()) {
            // iterate over all bends
            ItemCursor cursor = bends.cursor();
            while (cursor != null) {
                Bend bend = (Bend) cursor.value();
                bounds.add(bend.x(), bend.y());
                cursor = cursor.next();
                if (bail)
                    return;
                if (bail)
                    break;
            }
            // include start point into bounds with location from endpoint
            NodeRealizer node = getSourceNode();
            Coordinates coords = getSourceCoords();
            bounds.add(coords.x(node), coords.y(node));

            // include end point into bounds with location from endpoint
            node = getTargetNode();
            coords = getTargetCoords();
            bounds.add(coords.x(node), coords.y(node));
            if (!bail)
                return;
        }

        // consider all active points for bound computation
        ItemCursor cursor = bends.cursor();
        while (cursor != null) {
            Bend bend = (Bend) cursor.value();
            if (bend.isActive()) { // include active point into bounds
                bounds.add(bend.x(), bend.y());
            }
            cursor = cursor.next();
            if (bail)
                break;
        }
    }

    /**
     * Provides extended functionallity for determining the location of a
     * particular rectangle regarding the shape of the edge. If super reports an
     * intersection, that counts for an intersection. Otherwise, the bounds are
     * tested for inclusion of bends and endpoints.
     */
    public boolean intersects(Rectangle2D bounds) {
        boolean bail = NodeRealizer.enabled;
        // A superclass hit returns true at once. Otherwise only vertices are tested, so a segment
        // that crosses the rectangle with no bend or endpoint inside is not reported here.
        if (!super.intersects(bounds)) { // check if any control point is
                                            // included
            if (isRouted()) {
                ItemCursor cursor = bends.cursor();
                // test all bend points
                while (cursor != null) {
                    Bend bend = (Bend) cursor.value();
                    boolean cmp = bounds.contains(bend.x(), bend.y());
                    if (bail)
                        return cmp;
                    if (cmp) {
                        return true;
                    }
                    cursor = cursor.next();
                    if (bail)
                        break;
                }

                // communicate hit when any endpoint is included
                NodeRealizer node = getSourceNode();
                Coordinates coords = getSourceCoords();
                if (bounds.contains(coords.x(node), coords.y(node))) {
                    return true;
                }
                // check target endpoint for inclusion
                node = getTargetNode();
                coords = getTargetCoords();
                if (bounds.contains(coords.x(node), coords.y(node))) {
                    return true;
                }
            } else { // unrouted shape --> test for active bends
                // Inactive bends never count for an unrouted edge.
                ItemCursor cursor = bends.cursor();
                while (cursor != null) {
                    Bend bend = (Bend) cursor.value();
                    boolean cmp = bend.isActive();
                    if (bail)
                        return cmp;
                    if (cmp // consider active bends
                            && bounds.contains(bend.x(), bend.y())) {
                        return true;
                    }
                    cursor = cursor.next();
                    if (bail)
                        break;
                }
            }
            return false;
        }
        // super detected hit --> use this information
        return true;
    }

    /**
     * paints the realizer through both super class paint methods
     */
    protected void paintRealizer(Graphics2D g2) {
        // This paints through the superclass paint first, then the superclass paintRealizer.
        super.paint(g2);
        super.paintRealizer(g2);

    }

    /*
     * ********************************************************************* ****
     * Persistence Support
     * *****************************************************************
     * ********
     */

    public void writeData(ObjectOutputStream out) throws IOException {
        // The version byte 0 precedes the superclass data, and readData must read the same byte
        // first.
        out.writeByte(0);
        super.writeData(out);
    }

    public void readData(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Any byte other than 0 throws before the superclass data is read.
        switch (in.readByte()) {
        case 0:
            super.readData(in);
            if (NodeRealizer.enabled)
                throw new UnsupportedVersionException();
            break;
        default:
            throw new UnsupportedVersionException();
        }
    }

}
