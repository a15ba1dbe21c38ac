package app.layout.force;

/**
 * A force that keeps the result of the force it wraps within two bounds: by default its length,
 * with {@link #DEFAULT_SCALE} the size of each component (the sign is kept). A zero force, or
 * component, stays zero.
 */
class Constraint implements Force {
    /** Keeps the length of the force between the bounds. */
    static final int DEFAULT_TYPE = 0;
    /** Keeps the size of each component between the bounds. */
    static final int DEFAULT_SCALE = 1;

    private final Force value;
    private final double lower;
    private final double upper;
    private int flag;

    Constraint(Force value, int flag, double lower, double upper) {
        this.value = value;
        this.flag = flag;
        this.lower = lower;
        this.upper = upper;
    }

    /** The wrapped force. */
    Force getValue() {
        return value;
    }

    /** {@link #DEFAULT_TYPE} or {@link #DEFAULT_SCALE}. */
    void setFlag(int flag) {
        this.flag = flag;
    }

    public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
        Vector3 force = value.apply(me, context, result);
        double x = force.getX();
        double y = force.getY();
        double z = force.getZ();
        if (flag == DEFAULT_SCALE) {
            result.set(bound(x), bound(y), bound(z));
            return result;
        }
        double length = Math.sqrt(x * x + y * y + z * z);
        double factor = length == 0.0 ? 0.0 : bound(length) / length;
        result.set(x * factor, y * factor, z * factor);
        return result;
    }

    /** The value with its size moved into [lower, upper] and its sign kept; zero stays zero. */
    private double bound(double v) {
        if (v == 0.0) {
            return 0.0;
        }
        double size = Math.min(Math.max(Math.abs(v), lower), upper);
        return v < 0.0 ? -size : size;
    }
}
