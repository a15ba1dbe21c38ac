package app.layout.force;

/**
 * Square-root curve {@code sqrt(t)}, 0 for {@code t <= 0}.
 */
class SqrtCurve
	implements ScalarFunction {

	public double evaluate(double t) {
		// Negative t returns 0 instead of the NaN Math.sqrt would give.
		return isNonPositive(t) ? 0 : Math.sqrt(t);
	}

	public boolean isNonPositive(double t) {
		return t <= 0;
	}

	public String getName() {
		return "Sqrt";
	}
}
