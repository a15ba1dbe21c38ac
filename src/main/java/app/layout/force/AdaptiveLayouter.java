/*
 * Acts as a Force that hands each call to one of three appliers, chosen by the frame's
 * temperature. Temperatures below lowThreshold (default 0.5) go to repulsionForce, those below
 * highThreshold (default 0.8) go to attractionForce, and the rest go to delegatingForce. All three
 * appliers are built once in the constructor with this instance, and apply switches between them
 * on every call.
 */
package app.layout.force;

class AdaptiveLayouter implements Force {
    private ForceApplier applier;
    private Options options;
    private double lowThreshold;
    private double highThreshold;
    private double lastValue;
    private CellAttractionForce attractionForce;
    private DelegatingForce delegatingForce;
    private CellRepulsionForce repulsionForce;
    private int mode;

    public AdaptiveLayouter() {
        this(new Options());
    }

    public AdaptiveLayouter(Options options) {
        this.repulsionForce = new CellRepulsionForce(this, null);
        this.attractionForce = new CellAttractionForce(this, null);
        this.delegatingForce = new DelegatingForce(this, null);
        this.mode = 2;
        this.lowThreshold = 0.5d;
        this.highThreshold = 0.8d;
        this.options = options;
    }

    public Vector3 apply(LayoutItem item, LayoutFrame frame, Accumulator signedAccumulator) {
        selectStrategy(frame);
        lastValue = frame.getTemperature();
        // selectStrategy has just assigned applier, so the chosen force writes into the same
        // accumulator that is returned.
        applier.apply(item, frame, signedAccumulator);
        return signedAccumulator;
    }

    /**
     * The tests run in order. With the defaults, 0.6 picks attractionForce and 0.8 itself picks
     * delegatingForce. If lowThreshold is set above highThreshold, attractionForce is never
     * picked.
     */
    private void selectStrategy(LayoutFrame frame) {
        if (frame.getTemperature() < lowThreshold) {
            applier = repulsionForce;
        } else if (frame.getTemperature() < highThreshold) {
            applier = attractionForce;
        } else {
            applier = delegatingForce;
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double getHighThreshold() {
        return highThreshold;
    }

    public void setHighThreshold(double highThreshold) {
        this.highThreshold = highThreshold;
    }

    public double getLowThreshold() {
        return lowThreshold;
    }

    public void setLowThreshold(double lowThreshold) {
        this.lowThreshold = lowThreshold;
    }
}
