package app.layout.force;

/**
 * A read-only three-component vector.
 */
public interface Vector3 {
    double getX();

    double getY();

    double getZ();
}
