package app.layout.force;

/*** A ScalarFunction represents a function of one value.
 */
public interface ScalarFunction
{
	/*** Evaluates the function at the given value. */
	public double evaluate(double v);

	/*** Returns true if the value is non-positive, i.e. less than or equal to zero. */
	public boolean isNonPositive(double d);

	/*** Returns a short name of this ScalarFunction. */
	public String getName();
}
