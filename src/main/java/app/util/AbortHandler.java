package app.util;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets a caller stop a running layout of a graph: every graph has one handler.
 */
public final class AbortHandler {
    private static final Map<Object, AbortHandler> HANDLERS = new WeakHashMap<>();
    private volatile boolean aborted;

    private AbortHandler() {
    }

    /** The handler of {@code graph}, made on first use. */
    public static synchronized AbortHandler of(Object graph) {
        return HANDLERS.computeIfAbsent(graph, g -> new AbortHandler());
    }

    /** Asks every layout of the graph to stop after its current step. */
    public void abort() {
        aborted = true;
    }

    public boolean isAborted() {
        return aborted;
    }

    /** Ends the request when the run it asked to stop is over, so the next run goes ahead. */
    public void reset() {
        aborted = false;
    }
}
