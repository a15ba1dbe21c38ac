package app.layout.force;

import java.util.ArrayList;
import java.util.List;

/**
 * Each step, sums every force on every item that is not fixed, then lets the position corrector
 * set each item's step factor and the stepper move it, and measures the moves.
 */
class DefaultScheduler implements ForceScheduler {
    private final boolean ordered;
    private List forces = new ArrayList();
    private PositionCorrector positionCorrector;
    private Stepper stepper;
    private Force[] active = new Force[0];

    /**
     * @param ordered true to move each item right after its forces are summed, false to sum the
     *                forces of all items before any moves
     */
    DefaultScheduler(boolean ordered) {
        this.ordered = ordered;
    }

    public void setForces(List forces) {
        this.forces = forces;
    }

    public void setPositionCorrector(PositionCorrector positionCorrector) {
        this.positionCorrector = positionCorrector;
    }

    public void setStepper(Stepper stepper) {
        this.stepper = stepper;
    }

    /** Takes the forces as they are now for the run. */
    public void initialize() {
        active = (Force[]) forces.toArray(new Force[0]);
    }

    public void advance(LayoutFrame frame) {
        List<LayoutItem> items = frame.getNodeIndex().items();
        Point3F[] totals = new Point3F[items.size()];
        double[] moves = new double[items.size()];
        for (int i = 0; i < items.size(); i++) {
            LayoutItem item = items.get(i);
            if (item.isFixed()) {
                continue;
            }
            totals[i] = sum(item, frame);
            if (ordered) {
                moves[i] = move(item, totals[i], frame);
            }
        }
        for (int i = 0; !ordered && i < items.size(); i++) {
            if (totals[i] != null) {
                moves[i] = move(items.get(i), totals[i], frame);
            }
        }
        frame.getNodeIndex().update(moves);
    }

    private Point3F sum(LayoutItem item, LayoutFrame frame) {
        Point3F total = new Point3F();
        Point3F force = new Point3F();
        for (Force f : active) {
            force.reset();
            total.add(f.apply(item, frame, force));
        }
        return total;
    }

    private double move(LayoutItem item, Vector3 force, LayoutFrame frame) {
        item.setValue(positionCorrector.computeDisplacement(item, frame));
        return stepper.step(item, force, frame);
    }
}
