package app.reflect;

/** Process-wide runtime flags; 0 unless something sets them. */
public final class RuntimeState {
    public static int flags;

    private RuntimeState() {
    }
}
