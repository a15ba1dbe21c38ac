package app.layout.force;

/**
 * A read-only three-component vector.
 */
public interface Vector3 {
    double getX();

    double getY();

    double getZ();

    /** Writes this vector minus {@code vector} into {@code accumulator} and returns it. */
    Accumulator subtractInto(Vector3 vector, Accumulator accumulator);
}
