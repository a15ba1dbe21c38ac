package app.layout.force;

import app.tables.ConstantTable;

/*** This class provides a function which evaluates to zero if the given
  value is not positive (less or equal to 0), and to the square of the value
  otherwise.
*/
class QuadraticPenalty implements ScalarFunction
{
	/**
	 * Zero for value <= 0 and the square otherwise, e.g. 3 gives 9 and -3 gives 0.
	 */
	public double evaluate(double value)
	{
		if(isNonPositive(value))
		{
			return 0.0;
		}
		return value * value;
	}

	public boolean isNonPositive(double d)
	{
		return d <= 0.0;
	}

	public String getName()
	{
		// Short name used to identify this function.
		long k = KEY ^ 0x36b4be6f5ef2L;
		return "Quad";
	}

	private static final long KEY = ConstantTable.lookup(-6357715771764793873L, 5517524069714621173L, null).keyFor(2146848252170L);
}
