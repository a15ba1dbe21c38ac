package app.tables;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.reflect.ItemCursor;
import app.reflect.ItemList;

/**
 * The geometry of an edge between the boxes of its two nodes: a chain of bends and the route
 * that the subclass computes through them. An edge with the {@link #ROUTED} style is routed
 * through all its bends; otherwise its route runs straight between its ends and its bends show
 * only as handles while they are active.
 */
public abstract class EdgeRealizer implements GraphicsRenderer {
    /** Route style flag: the route runs through every bend. */
    public static final byte ROUTED = 1;
    /** Route style flag: the route has rounded corners. */
    public static final byte ROUNDED = 2;

    /** Directions of a route's last segment, as {@link #computeOrientation} gives them. */
    static final byte EAST = 0;
    static final byte SOUTH = 1;
    static final byte WEST = 2;
    static final byte NORTH = 3;

    /** Every point closer than 5 to the route lies in its area drawn with this stroke. */
    private static final BasicStroke HIT_STROKE =
            new BasicStroke(10f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    private static final Coordinates CENTRE = new Coordinates();

    /** The chain of bends from source to target. */
    protected ItemList bends = new ItemList();
    /** The {@link #ROUTED} and {@link #ROUNDED} flags. */
    protected byte routeStyle;
    final List<EdgeLabel> labels = new ArrayList<>();
    /** The route; null until computed and after {@link #invalidate()}. */
    Path2D path;
    /** The ends that {@link #path} was computed for. */
    private Point2D routedStart;
    private Point2D routedEnd;
    private byte orientation;
    private PolyLineEdge edge;

    public EdgeRealizer() {
    }

    /** Copies the master's route style and bends; the copy has bends of its own. */
    public EdgeRealizer(EdgeRealizer master) {
        routeStyle = master.routeStyle;
        for (ItemCursor c = master.bends.cursor(); c != null; c = c.next()) {
            Bend bend = (Bend) c.value();
            bends.add(new Bend(this, bend.x(), bend.y()));
        }
    }

    /** A copy of this realizer, made by {@link #createCopy}. */
    public EdgeRealizer copy() {
        return createCopy(this);
    }

    public abstract EdgeRealizer createCopy(EdgeRealizer master);

    /**
     * Computes the route from start to end into {@link #path} and returns the direction of its
     * last segment.
     */
    protected abstract byte computeOrientation(Point2D start, Point2D end);

    public void setRouteStyle(byte style) {
        routeStyle = style;
        invalidate();
    }

    public boolean isRouted() {
        return (routeStyle & ROUTED) != 0;
    }

    /** 0 for plain corners, non-zero for rounded ones. */
    public int getRouting() {
        return routeStyle & ROUNDED;
    }

    /** Drops the route; it is computed again when next needed. */
    public void invalidate() {
        path = null;
    }

    void setEdge(PolyLineEdge edge) {
        this.edge = edge;
        invalidate();
    }

    public NodeRealizer getSourceNode() {
        return ((Node) edge.getSource()).getRealizer();
    }

    public NodeRealizer getTargetNode() {
        return ((Node) edge.getTarget()).getRealizer();
    }

    public Coordinates getSourceCoords() {
        return CENTRE;
    }

    public Coordinates getTargetCoords() {
        return CENTRE;
    }

    /** The route, computed again when it was dropped or its ends have moved. */
    private Path2D route() {
        Point2D start = new Point2D.Double(getSourceCoords().x(getSourceNode()),
                getSourceCoords().y(getSourceNode()));
        Point2D end = new Point2D.Double(getTargetCoords().x(getTargetNode()),
                getTargetCoords().y(getTargetNode()));
        if (path == null || !start.equals(routedStart) || !end.equals(routedEnd)) {
            routedStart = start;
            routedEnd = end;
            orientation = computeOrientation(start, end);
        }
        return path;
    }

    /** Whether the point lies within 5 of the route. */
    public boolean containsPoint(double x, double y) {
        return HIT_STROKE.createStrokedShape(route()).contains(x, y);
    }

    /** Grows the bounds by the route and the label boxes. */
    public void addToBounds(Rectangle2D bounds) {
        bounds.add(route().getBounds2D());
        for (EdgeLabel label : labels) {
            bounds.add(label.box);
        }
    }

    /** Whether a label box meets the bounds. */
    public boolean intersects(Rectangle2D bounds) {
        for (EdgeLabel label : labels) {
            if (label.box.intersects(bounds)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the route. */
    public void paint(Graphics2D g) {
        g.draw(route());
    }

    /** Draws the handles of active bends and the arrow head at the target. */
    protected void paintRealizer(Graphics2D g) {
        route();
        double h = Bend.HANDLE;
        for (ItemCursor c = bends.cursor(); c != null; c = c.next()) {
            Bend bend = (Bend) c.value();
            if (bend.isActive()) {
                g.fill(new Rectangle2D.Double(bend.x() - h, bend.y() - h, 2 * h, 2 * h));
            }
        }
        double x = getTargetCoords().x(getTargetNode());
        double y = getTargetCoords().y(getTargetNode());
        int ux = orientation == EAST ? 1 : orientation == WEST ? -1 : 0;
        int uy = orientation == SOUTH ? 1 : orientation == NORTH ? -1 : 0;
        Path2D arrow = new Path2D.Double();
        arrow.moveTo(x, y);
        arrow.lineTo(x - 8 * ux - 4 * uy, y - 8 * uy + 4 * ux);
        arrow.lineTo(x - 8 * ux + 4 * uy, y - 8 * uy - 4 * ux);
        arrow.closePath();
        g.fill(arrow);
    }

    /** Draws the realizer as {@link #paintRealizer} paints it. */
    public void render(Graphics2D g) {
        paintRealizer(g);
    }

    /** Writes the route style and the bends. */
    public void writeData(ObjectOutputStream out) throws IOException {
        out.writeByte(routeStyle);
        out.writeInt(bends.size());
        for (ItemCursor c = bends.cursor(); c != null; c = c.next()) {
            Bend bend = (Bend) c.value();
            out.writeDouble(bend.x());
            out.writeDouble(bend.y());
        }
    }

    /** Reads what {@link #writeData} wrote; the bends read replace the current ones. */
    public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException {
        routeStyle = in.readByte();
        bends = new ItemList();
        for (int n = in.readInt(); n > 0; n--) {
            bends.add(new Bend(this, in.readDouble(), in.readDouble()));
        }
        invalidate();
    }
}
