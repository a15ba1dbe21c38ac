package app.core.grid;

/**
 * A track of a {@link Grid}: its index, position, size, minimum size and insets. A column, and
 * the base of {@link Row}, which is the same kind of track across the other axis.
 */
public class Column {
    private final int index;
    private double position;
    private double size;
    private double minimumSize;
    private double leadingInset;
    private double trailingInset;

    Column(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getMinimumSize() {
        return minimumSize;
    }

    public void setMinimumSize(double minimumSize) {
        this.minimumSize = minimumSize;
    }

    public double getLeadingInset() {
        return leadingInset;
    }

    public double getTrailingInset() {
        return trailingInset;
    }
}
