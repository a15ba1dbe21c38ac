package app.layout.data;

/** Keys of the data providers a layout graph can carry. */
public final class DataKeys {
    /** Edge weights: a number per edge. */
    public static final Object WEIGHT = "app.layout.data.DataKeys.WEIGHT";

    private DataKeys() {
    }
}
