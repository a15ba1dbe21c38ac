package app.layout.force;

/**
 * Cooling parameters governing when the force layout should stop and how far
 * it has progressed.
 * <p>
 * The layout stops when the graph has fewer than two nodes, the time or step
 * limit is reached, or both density and spread fall below their limits.
 */
public class CoolingSchedule implements Renderable {
	/**
	 * Spread limit below which (together with the density limit) the layout stops.
	 */
	protected double damping;
	/**
	 * Density limit below which (together with the spread limit) the layout stops.
	 */
	protected double threshold;
	/**
	 * Maximum number of steps.
	 */
	protected int maxSteps = Integer.MAX_VALUE;
	/**
	 * Maximum time before ceasing computations (msec)
	 */
	protected long maxTime = 30_000;
	/**
	 * Smoothed progress value from the previous step.
	 */
	private double energy;

	/**
	 * Creates a schedule with threshold 0.03 and damping 0.02.
	 */
	public CoolingSchedule() {this(0.03, 0.02);maxTime = 30_000;}

	/**
	 * Creates a schedule with the given limits.
	 *
	 * @param threshold density limit
	 * @param damping   spread limit
	 */
	public CoolingSchedule(double threshold, double damping) {
		this.threshold = threshold;
		this.damping = damping;
	}

	/**
	 * Getter for field {@code threshold}.
	 */
	public double getThreshold() {return threshold;}

	/**
	 * Setter for field {@code threshold}.
	 */
	public void setThreshold(double threshold) {this.threshold = threshold;}

	/**
	 * Getter for field {@code damping}.
	 */
	public double getDamping() {return damping;}

	/**
	 * Setter for field {@code damping}.
	 */
	public void setDamping(double damping) {this.damping = damping;}


	/**
	 * Getter for field {@code maxSteps}.
	 */
	public int getMaxSteps() {return maxSteps;}

	/**
	 * Setter for field {@code maxSteps}; 0 means no limit.
	 */
	public void setMaxSteps(int maxSteps) {
		// A negative limit is stored as given, so shouldStop is true from step 0.
		if (maxSteps == 0) {
			this.maxSteps = Integer.MAX_VALUE;
			return;
		}
		this.maxSteps = maxSteps;
	}

	/**
	 * Getter for field {@code maxTime}.
	 */
	public long getMaxTime() {return maxTime;}

	/**
	 * Setter for field {@code maxTime}; 0 means no limit.
	 */
	public void setMaxTime(long maxTime) {
		if (maxTime == 0) {
			this.maxTime = Long.MAX_VALUE;
			return;
		}
		this.maxTime = maxTime;
	}

	/**
	 * Compute a progress value in [0,1]; 1.0 once the layout should stop.
	 *
	 * @param frame the running layout context
	 */
	public double computeEnergy(final LayoutFrame frame) {
		// Exactly 1.0 is returned only here, because the clamp below stays under 1.
		if (shouldStop(frame)) {return 1.0;}
		// At step 0 the smoothing restarts from zero.
		if (frame.getStep() < 1) {
			energy = 0.0;
		}

		/** Scale the measures into [0,1] relative to the limits. */
		double low = 1.0 - threshold;
		// With the defaults, low is 0.97 and high is 0.95, and coupling divides by 0.98.
		double high = 1.0 - (threshold + damping);

		final NodeIndex index = frame.getNodeIndex();
		double upper = (1 - index.getDensity()) / low;
		double lower = (1 - (index.getDensity() + index.getSpread())) / high;
		double coupling = (1 - (index.getSpread())) / (1.0 - damping);
		/** Weighted blend of the three measures. */
		final double raw = 0.4 * upper + 0.5 * lower + 0.1 * coupling;
		final double typical = raw * raw;
		double iter = 0, time = 0;
		// Only limits below MAX_VALUE count toward progress.
		if (maxSteps > 0 && maxSteps < Integer.MAX_VALUE) {
			// Step 25 of 100 gives 0.25.
			iter = (double) frame.getStep() / maxSteps;
		}
		if (maxTime > 0 && maxTime < Long.MAX_VALUE) {
			time = (double) frame.getElapsed() / maxTime;
		}
		// The furthest of the three measures sets progress.
		double base = Math.max(Math.max(typical, iter), time);
		// smooth against the previous value
		double change = 0.6 * energy + 0.4 * base;
		// The unclamped value is stored, so out-of-range values still carry into the next step.
		energy = change;
		if (change < 0) {change = 0;}
		// Values above 1 are held just below 1 so that only a stop reports 1.0.
		if (change > 1.0) {change = 0.9999999;}
		return change;
	}

	/**
	 * Decide whether the solver should terminate after this step.
	 *
	 * @param frame the running layout context
	 * @return <code>true</code> when the layout has cooled sufficiently
	 */
	public boolean shouldStop(final LayoutFrame frame) {
		// The layout stops when there are fewer than two nodes, time or steps run out, or density
		// and spread are both under their limits.
		return
			frame.getNodeIndex().getGraph().size() < 2
			||
			frame.getElapsed() > maxTime
			||
			frame.getStep() >= maxSteps
			||
			((frame.getNodeIndex().getDensity() < threshold) &&
			 (frame.getNodeIndex().getSpread() < damping));
	}
}
