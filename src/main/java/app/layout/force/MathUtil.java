package app.layout.force;

/**
 * Numeric helpers of the forces.
 */
final class MathUtil {
    private MathUtil() {
    }

    /** {@code base} to a whole power; a negative exponent gives the reciprocal. */
    static double power(double base, int exponent) {
        double result = 1.0d;
        for (int i = Math.abs(exponent); i > 0; i--) {
            result *= base;
        }
        return exponent < 0 ? 1.0d / result : result;
    }
}
