/*
 * Tests PolyLineEdgeRealizer on an edge between nodes centred on (0, 0) and (100, 0), set to the
 * routed style before each test. The tests insert and remove bends, create bends by hits on
 * segments, test points against a tolerance, paint the edge, grow bounds and intersect rectangles
 * in routed and unrouted style, and round-trip the edge through streams and copies. chain lists
 * the bends as "x,y" pairs in cursor order, which is what most assertions compare.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.io.UnsupportedVersionException;
import app.reflect.Edge;
import app.reflect.ItemCursor;

class PolyLineEdgeRealizerTest {
    private final PolyLineEdgeRealizer edge = new PolyLineEdgeRealizer();
    private final EditGraph graph = new EditGraph();
    /**
     * A 20 by 20 box at (-10, -10) centres the node on (0, 0).
     */
    private final Node source = new Node(graph, new NodeRealizer(-10, -10, 20, 20));
    private final Node target = new Node(graph, new NodeRealizer(90, -10, 20, 20));
    private Edge polyLineEdge;

    /** A routed edge between nodes centred on (0,0) and (100,0). */
    @BeforeEach
    void joinTwoNodes() {
        polyLineEdge = graph.createEdge(source, target, edge);
        // The route style is set after createEdge, so every test starts routed.
        edge.setRouteStyle(EdgeRealizer.ROUTED);
    }

    private static String chain(EdgeRealizer realizer) {
        StringBuilder s = new StringBuilder();
        // Walks the cursor until it returns null.
        for (ItemCursor c = realizer.bends.cursor(); c != null; c = c.next()) {
            Bend bend = (Bend) c.value();
            s.append((int) bend.x()).append(',').append((int) bend.y()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    void editsBendsOnItsSegmentsAndPaints() {
        // The first bend has no reference bend. Then 0 inserts before mid and 1 after it, which
        // gives the order 30, 50, 70.
        Bend mid = edge.addBend(50, 0, null, 1);
        edge.addBend(30, 0, mid, 0);
        Bend after = edge.addBend(70, 0, mid, 1);
        assertEquals("30,0 50,0 70,0", chain(edge));
        // Leaves the chain as 30,0 50,0.
        edge.removeBend(after);

        // a hit on the last segment, then on the first one
        assertSame(edge.getBendAt(80, 3), edge.bends.get(2));
        // (10, -2) is near the first segment, from the source centre to 30,0, so the bend goes in
        // at the front.
        assertNotNull(edge.getBendAt(10, -2));
        assertEquals("10,-2 30,0 50,0 80,3", chain(edge));
        // (60, 20) is far from every segment, so the result is null and no bend is added, leaving
        // 4.
        assertNull(edge.getBendAt(60, 20));
        assertEquals(4, edge.bends.size());

        // A point 4.9 from the segment y = 0 counts as on the edge, but one 5.0 away does not.
        assertTrue(edge.containsPoint(40, 4.9));
        assertFalse(edge.containsPoint(40, 5.0));

        BufferedImage image = new BufferedImage(120, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // The shift puts the line y = 0 on image row 10, so a non-zero pixel at (40, 10) means the
        // segment was painted.
        g.translate(0, 10);
        edge.render(g);
        assertNotEquals(0, image.getRGB(40, 10));
    }

    @Test
    void boundsOfRoutedAndUnroutedEdges() {
        Bend bend = edge.addBend(50, 40, null, 1);
        // The bounds start as an empty rectangle at (50, 0). The route through (0, 0), (50, 40)
        // and (100, 0) grows them to 0..100 by 0..40.
        Rectangle2D bounds = new Rectangle2D.Double(50, 0, 0, 0);
        edge.addToBounds(bounds);
        assertEquals(new Rectangle2D.Double(0, 0, 100, 40), bounds);

        // unrouted: straight between the ends, and only active bends count
        edge.setRouteStyle((byte) 0);
        bounds = new Rectangle2D.Double(50, 0, 0, 0);
        edge.addToBounds(bounds);
        assertEquals(new Rectangle2D.Double(0, 0, 100, 0), bounds);
        // In the unrouted style a selected bend counts, so the bounds grow back to y 40.
        bend.setSelected(true);
        edge.addToBounds(bounds);
        assertEquals(new Rectangle2D.Double(0, 0, 100, 40), bounds);

        // the route follows a moved end
        source.getRealizer().setLocation(-10, 140);
        assertFalse(edge.containsPoint(50, 0));
        assertTrue(edge.containsPoint(50, 75));
        bounds = new Rectangle2D.Double(50, 75, 0, 0);
        edge.addToBounds(bounds);
        // The moved end stretches the height to 150.
        assertEquals(new Rectangle2D.Double(0, 0, 100, 150), bounds);
    }

    @Test
    void intersectsAtBendsAndEndsOnly() {
        Bend bend = edge.addBend(50, 40, null, 1);
        // This box surrounds the bend at (50, 40).
        assertTrue(edge.intersects(new Rectangle2D.Double(45, 35, 10, 10)));
        // This box surrounds the target end at (100, 0).
        assertTrue(edge.intersects(new Rectangle2D.Double(95, -5, 10, 10)));
        // crosses the first segment with no bend or end inside
        assertFalse(edge.intersects(new Rectangle2D.Double(20, 10, 10, 10)));

        edge.setRouteStyle((byte) 0);
        // Unrouted, an unselected bend no longer counts, and once the bend is selected it counts
        // again.
        assertFalse(edge.intersects(new Rectangle2D.Double(45, 35, 10, 10)));
        bend.setSelected(true);
        assertTrue(edge.intersects(new Rectangle2D.Double(45, 35, 10, 10)));
    }

    @Test
    void writesReadsAndCopies() throws Exception {
        Bend first = edge.addBend(50, 40, null, 1);
        edge.addBend(70, 20, first, 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            edge.writeData(out);
        }
        PolyLineEdgeRealizer read = new PolyLineEdgeRealizer();
        read.readData(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // The round trip keeps both bends in order and the routed flag.
        assertEquals("50,40 70,20", chain(read));
        assertTrue(read.isRouted());

        EdgeRealizer copy = edge.copy();
        assertInstanceOf(PolyLineEdgeRealizer.class, copy);
        ((PolyLineEdgeRealizer) copy).removeBend((Bend) copy.bends.get(0));
        assertEquals("70,20", chain(copy));
        assertEquals("50,40 70,20", chain(edge));

        // an edge copied through Edge gets its own copy of the realizer
        Edge reversed = polyLineEdge.createEdge(graph, target, source);
        // The reversed edge is a PolyLineEdge, and its realizer field holds the copy.
        EdgeRealizer copied = ((PolyLineEdge) reversed).realizer;
        assertNotSame(edge, copied);
        assertEquals("50,40 70,20", chain(copied));
        assertTrue(copied.isRouted());
        // The ends are swapped: target becomes the source and source the target.
        assertSame(source, reversed.getTarget());
    }

    @Test
    void refusesAnotherVersion() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The stream holds just the byte 1 where readData expects its version, and readData
            // rejects it.
            out.writeByte(1);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertThrows(UnsupportedVersionException.class, () -> new PolyLineEdgeRealizer().readData(in));
    }
}
