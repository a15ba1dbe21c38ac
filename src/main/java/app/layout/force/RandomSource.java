package app.layout.force;

import java.util.Random;

/**
 * The random source of a layout run.
 */
public class RandomSource extends Random {
    /** A number drawn evenly from [lo, hi). */
    public double nextInRange(double lo, double hi) {
        return lo + nextDouble() * (hi - lo);
    }
}
