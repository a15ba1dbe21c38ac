/*
 * Holds an immutable pair of spacing values set once by the constructor; nothing checks their
 * sign, so negative or NaN values are kept as given.
 */
package app.layout.model;

/**
 * Space kept before (leading) and after (trailing) something.
 */
public class Margins {
    private final double leading;
    private final double trailing;

    public Margins(double leading, double trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }

    public double getLeading() {
        return leading;
    }

    public double getTrailing() {
        return trailing;
    }
}
