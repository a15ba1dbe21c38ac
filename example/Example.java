/*
 * Builds a three-node path graph (a to b to c) of 20 by 20 boxes, prints each node's box, runs a
 * LayoutAlgorithm holding a single DirectedForce built around the origin, then prints the boxes
 * again.
 */
import app.base.Node;
import app.layout.LayoutGraph;
import app.layout.force.DirectedForce;
import app.layout.force.LayoutAlgorithm;
import app.layout.force.Point3F;

/** Lays out a 3-node graph with a force that pulls every node toward (0, 0). */
public class Example {
    public static void main(String[] args) {
        LayoutGraph graph = new LayoutGraph();
        // The first two numbers are the box's upper left corner, so a's box spans 90 to 110 on
        // both axes.
        Node a = graph.createNode(90, 90, 20, 20);
        Node b = graph.createNode(-210, 40, 20, 20);
        Node c = graph.createNode(40, -160, 20, 20);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        Node[] nodes = {a, b, c};
        for (int i = 0; i < nodes.length; i++) {
            System.out.println("before " + i + ": " + graph.boundsOf(nodes[i]));
        }
        LayoutAlgorithm algorithm = new LayoutAlgorithm();
        algorithm.addForce(new DirectedForce(new Point3F(0, 0, 0), 2, 10));
        algorithm.runLayout(graph);
        // boundsOf is read again after runLayout returns, so these lines show the boxes the graph
        // holds then.
        for (int i = 0; i < nodes.length; i++) {
            System.out.println("after  " + i + ": " + graph.boundsOf(nodes[i]));
        }
    }
}
