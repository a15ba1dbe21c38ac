package app.layout.force;

/**
 * Falling cubic curve {@code (1 - t)^3}:
 * <ul><li>f(0)   = 1</li>
 *     <li>f(0.5) = 0.125</li>
 *     <li>f(t)   = 0 for t &gt;= 1</li></ul>
 */
class CubicNegCurve
	implements ScalarFunction {

	/** @return {@code (1 - t)^3}, or 0 once the curve is finished */
	public double evaluate(double t) {
		// Only t >= 1 is clamped; negative t exceeds 1, so t = -1 gives 8.
		return isNonPositive(t) ? 0 : (1 - t) * (1 - t) * (1 - t);
	}

	/** Is the curve at or past its end at {@code t = 1.0}? */
	public boolean isNonPositive(double t) {
		return t >= 1;
	}

	/**
	 * Human-facing name for debugging and UI labels.
	 *
	 * @return human-facing name of the function
	 */
	public String getName() {
		return "Cubic Neg";
	}
}
