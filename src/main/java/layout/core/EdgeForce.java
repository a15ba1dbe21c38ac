/*
 * Models a spring between two ForceNodes, measured in x and y only. updateTargetLength takes the
 * rest length from the current distance, enlarges it when the nodes overlap, and sets stiffness to
 * 1/length². computeEnergy then gives stiffness times the squared deviation from that length, so
 * it depends on a prior updateTargetLength call.
 */
package layout.core;

class EdgeForce {
    private static final double MAX_RATIO = 1.5d;

    private ForceNode source;
    private ForceNode target;

    private double stiffness;
    private double targetLength;
    private double energy;

    EdgeForce(ForceNode source, ForceNode target) {
        this.source = source;
        this.target = target;
    }

    void setSource(ForceNode source) {
        this.source = source;
    }

    void setTarget(ForceNode target) {
        this.target = target;
    }

    public double getTargetLength() {
        return targetLength;
    }

    public double getEnergy() {
        return energy;
    }

    public double getStiffness() {
        return stiffness;
    }

    public ForceNode getSource() {
        return source;
    }

    public ForceNode getTarget() {
        return target;
    }

    public void updateTargetLength() {
        boolean flag = LayoutBuilder.flag2;
        double dist = computeDistance();
        // When both ends are fixed, the rest length is simply the current distance.
        if (source.isFixed() && target.isFixed()) {
            targetLength = dist;
            if (!flag) {
                stiffness = 1 / (targetLength * targetLength);
                return;
            }
        }
        if (ForceNode.overlaps(source, target)) {
            // Take radii 10 and 10 with dx 5 and dy 8. The ratios are 20/10 = 2 and 20/16 = 1.25,
            // so 1.25 is used. A distance of about 9.43 then becomes about 12.8.
            targetLength = dist * Math.min(overlapRatio(source, target), MAX_RATIO) + 1.0;
            if (flag) {
                targetLength = dist;
            }
        } else {
            targetLength = dist;
        }
        // A zero length, which happens only for coincident nodes that do not overlap, gives
        // infinite stiffness; the overlap branch always adds 1.
        stiffness = 1 / (targetLength * targetLength);
    }

    private static double overlapRatio(ForceNode first, ForceNode second) {
        double dx = first.getX() - second.getX();
        // An axis with no offset counts as MAX_RATIO. The smaller axis ratio is used and is raised
        // to at least 1.
        double ratioX = (dx == 0.0d) ? MAX_RATIO
                : ((first.getRadius() + second.getRadius()) / (2.0d * Math.abs(dx)));
        double dy = first.getY() - second.getY();
        return Math.max(1.0d, Math.min(ratioX, (dy == 0.0d) ? MAX_RATIO
                : ((first.getRadius() + second.getRadius()) / (2.0d * Math.abs(dy)))));
    }

    public double computeDistance() {
        double dx = source.getX() - target.getX();
        double dy = source.getY() - target.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Energy is stiffness times the squared deviation from the rest length, also kept in energy.
     */
    public double computeEnergy() {
        double diff = computeDistance() - targetLength;
        energy = stiffness * diff * diff;
        return energy;
    }

    /**
     * Any node other than source, including one not on this edge, yields source.
     */
    public ForceNode getOpposite(ForceNode node) {
        return (source == node) ? target : source;
    }
}
