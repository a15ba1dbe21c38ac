package app.layout.force;

/**
 * The last few movement measures of one item.
 */
class ForceHistory {
    private static final int SIZE = 5;
    private final double[] values = new double[SIZE];
    private int count;

    void record(double value) {
        values[count % SIZE] = value;
        count++;
    }

    /** Mean of the recorded values; 0 before any. */
    double average() {
        int n = Math.min(count, SIZE);
        double sum = 0.0d;
        for (int i = 0; i < n; i++) {
            sum += values[i];
        }
        return n == 0 ? 0.0d : sum / n;
    }

    /** Newest value less the oldest one kept; 0 before two values. */
    double trend() {
        if (count < 2) {
            return 0.0d;
        }
        int oldest = count > SIZE ? count % SIZE : 0;
        return values[(count - 1) % SIZE] - values[oldest];
    }
}
