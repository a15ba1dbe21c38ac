package app.core.grid;

/**
 * A row of a {@link Grid}; it has the members of a {@link Column}.
 */
public class Row extends Column {
    Row(int index) {
        super(index);
    }
}
