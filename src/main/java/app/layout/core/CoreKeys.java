package app.layout.core;

/** Keys of the layout core. */
public final class CoreKeys {
    /** Key of a layout's default data. */
    public static final Object DEFAULT = "app.layout.core.CoreKeys.DEFAULT";

    private CoreKeys() {
    }
}
