package app.layout.model;

/**
 * A body of a physical model: its position, mass and charge.
 */
public interface Particle {
    double getX();

    double getY();

    double getZ();

    void setX(double x);

    void setY(double y);

    double getMass();

    double getCharge();
}
