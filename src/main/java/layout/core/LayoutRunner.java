/*
 * A Runnable that runs one layout pass on its figure's graph. That graph must be a Graph, or the
 * cast throws a ClassCastException.
 */
package layout.core;

import app.layout.Graph;

class LayoutRunner implements Runnable {
    private final Figure owner;

    LayoutRunner(Figure figure) {
        this.owner = figure;
    }

    public void run() {
        ((Graph) owner.graph).layoutOnce();
    }
}
