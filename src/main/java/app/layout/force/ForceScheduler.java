package app.layout.force;

import java.util.List;

/**
 * Runs the forces of a layout once per step and moves the items.
 */
interface ForceScheduler {
    void setForces(List forces);

    void setPositionCorrector(PositionCorrector positionCorrector);

    void setStepper(Stepper stepper);

    void initialize();

    void advance(LayoutFrame frame);
}
