package app.layout.force;

/**
 * The moving state of a node during a run.
 */
public interface NodeState {
    double getVelocity();

    void setVelocity(double velocity);
}
