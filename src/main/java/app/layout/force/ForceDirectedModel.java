/*
 * Produces a per-item displacement value, clamped to 0..1, from the item's current value plus a
 * correction. The correction comes from a history of that item's lastDelta values. Histories live
 * in a HashMap keyed by item and are created on first use; nothing in this class removes them.
 */
package app.layout.force;

import java.util.HashMap;
import java.util.Map;

class ForceDirectedModel implements DisplacementModel {
    private static final double EPSILON = 1.0E-7d;
    private static final double MAX_SPEED = 0.01d;
    private static final double MIN_SPEED = 0.04d;
    private static final double MIN_FORCE = 0.01d;
    private static final double MAX_FORCE = 0.04d;
    public static final double UNIT_FACTOR = 1.0d;
    public static final double ZERO_FACTOR = 0.0d;
    double attractionFactor;
    double repulsionFactor;
    double attractionLimit;
    double stepLimit;
    private Map histories;

    ForceDirectedModel() {
        this(0.0099999d, 0.0399999d, 0.01d, 0.04d);
    }

    /**
     * The parameters arrive in the order repulsion, attraction, stepLimit, attractionLimit. The
     * no-argument constructor therefore uses 0.0099999, 0.0399999, 0.01 and 0.04.
     */
    ForceDirectedModel(double repulsionFactor, double attractionFactor, double stepLimit,
            double attractionLimit) {
        this.histories = new HashMap();
        this.stepLimit = stepLimit;
        this.attractionFactor = attractionFactor;
        this.repulsionFactor = repulsionFactor;
        this.attractionLimit = attractionLimit;
    }

    public double computeDisplacement(LayoutItem item, LayoutFrame frame) {
        // An item of weight exactly 1 gets 0 and records no history.
        if (item.weight() == 1.0d) {
            return 0.0d;
        }
        // A value of 0.99 plus a correction of 0.02 is clamped to 1.0, and a negative sum is
        // clamped to 0.
        return Math.max(0.0d, Math.min(item.value() + forceFor(item), 1.0d));
    }

    double forceFor(LayoutItem item) {
        ForceHistory history = getState(item);
        history.record(item.lastDelta());
        double average = history.average();
        // When the trend and the average share a sign, or either is zero, a positive average uses
        // attractionFactor and any other uses attractionLimit. Otherwise repulsionFactor and
        // stepLimit are used the same way. With the defaults, an average of 0.5 with an agreeing
        // trend gives about 0.02.
        if (history.trend() * average >= 0.0d) {
            if (average > 0.0d) {
                return attractionFactor * average;
            }
            return attractionLimit * average;
        }
        if (average > 0.0d) {
            return repulsionFactor * average;
        }
        return stepLimit * average;
    }

    ForceHistory getState(LayoutItem item) {
        ForceHistory history = (ForceHistory) histories.get(item);
        if (history == null) {
            history = new ForceHistory();
            histories.put(item, history);
        }
        return history;
    }
}
