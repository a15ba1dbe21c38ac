package app.layout.force;

/**
 * Moves an item by its net force times its step factor, its velocity and what is left of the
 * temperature (1 - temperature); a move is never longer than the item's size (at least 1).
 */
class DefaultStepper implements Stepper {
    public double step(LayoutItem item, Vector3 force, LayoutFrame frame) {
        double factor = item.value() * item.getVelocity() * (1.0d - frame.getTemperature());
        Point3F move = new Point3F(force.getX() * factor, force.getY() * factor, force.getZ() * factor);
        double limit = Math.max(1.0d, item.getSize());
        if (move.length() > limit) {
            move.setLength(limit);
        }
        item.move(move.getX(), move.getY(), move.getZ());
        return move.length();
    }
}
