package app.layout.force;

/**
 * A vector that forces write their results into; every operation changes it in place.
 */
public interface Accumulator extends Vector3 {
    void setX(double x);

    void setY(double y);

    void setZ(double z);

    void set(double x, double y, double z);

    void reset();

    void add(Vector3 vector);

    void addComponents(double x, double y, double z);

    void scale(double factor);

    void normalize();
}
