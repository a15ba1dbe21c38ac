package app.tables;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse mode of a graph editor: it listens to the view of its editor context and works on
 * that context's graph in world coordinates.
 */
public abstract class InputMode extends MouseAdapter {
    /** The press that began the current drag; null when no drag runs. */
    protected MouseEvent lastEvent;
    private EditorContext context;

    public InputMode() {
    }

    public InputMode(EditorContext context) {
        install(context);
    }

    /** Makes the mode work on the context and listen to the mouse on its view. */
    public void install(EditorContext context) {
        this.context = context;
        context.addMouseListener(this);
    }

    protected double toWorldX(int x) {
        return context.toWorldX(x);
    }

    protected double toWorldY(int y) {
        return context.toWorldY(y);
    }

    protected EditGraph getEditGraph() {
        return context.getGraph();
    }

    /** What lies at the world point of the graph. */
    protected HitResult hitAt(double x, double y) {
        return new HitResult(getEditGraph(), x, y);
    }

    /** Ends the current drag. */
    public void cancelDrag() {
        lastEvent = null;
    }
}
