/*
 * A Force that pulls an item in the x-y plane toward the point held in direction. springLength
 * minus springStrength sets a radius inside which no pull applies; beyond it the pull grows
 * linearly with distance.
 */
package app.layout.force;

public class DirectedForce implements Force {
    private double springStrength;
    private double springLength;
    private Vector3 direction;

    public DirectedForce() {
        this.springStrength = 0.0d;
        this.springLength = 0.0d;
        this.direction = new Point3F();
    }

    public DirectedForce(Vector3 direction, double springStrength, double springLength) {
        this.springStrength = 0.0d;
        this.springLength = 0.0d;
        this.direction = new Point3F();
        this.springStrength = springStrength;
        this.springLength = springLength;
        this.direction = direction;
    }

    public double getSpringStrength() {
        return springStrength;
    }

    public void setSpringStrength(double springStrength) {
        this.springStrength = springStrength;
    }

    public double getSpringLength() {
        return springLength;
    }

    public void setSpringLength(double springLength) {
        this.springLength = springLength;
    }

    public Vector3 getDirection() {
        return direction;
    }

    public void setDirection(Vector3 direction) {
        this.direction = direction;
    }

    public Vector3 apply(LayoutItem item, LayoutFrame frame, Accumulator signedAccumulator) {
        Vector3 position = item.getPosition();
        double dx = direction.getX() - position.getX();
        double dy = direction.getY() - position.getY();
        double dist = Math.sqrt((dx * dx) + (dy * dy));
        // diff is the radius with no pull. A non-positive strength, a non-positive diff, or an
        // item inside the radius leaves the accumulator as it is. Because diff is positive here, a
        // distance of zero also returns early, so the division below never sees a zero dist.
        double diff = springLength - springStrength;
        if (springStrength <= 0.0d || diff <= 0.0d || dist < diff) {
            return signedAccumulator;
        }
        // Length 10 and strength 2 give diff 8. An item 12 away gets scale (12 - 8) / 2 = 2, a
        // vector of length 2 toward the point.
        double scale = (dist - diff) / springStrength;
        double ux = (dx / dist) * scale;
        double uy = (dy / dist) * scale;
        // These calls replace the accumulator's components rather than add to them, and z is set
        // to zero.
        signedAccumulator.setX(ux);
        signedAccumulator.setY(uy);
        signedAccumulator.setZ(0.0d);
        return signedAccumulator;
    }
}
