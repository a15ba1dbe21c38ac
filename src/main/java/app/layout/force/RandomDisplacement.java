/*
 * Force that ignores the item and returns a random vector, each component between -1 and 1.
 */
package app.layout.force;

class RandomDisplacement implements Force
{
	public Vector3 apply(LayoutItem layoutItem, LayoutFrame frame, Accumulator result)
	{
		result.set(frame.getRandom().nextInRange(-1.0, 1.0),
			frame.getRandom().nextInRange(-1.0, 1.0),
			frame.getRandom().nextInRange(-1.0, 1.0));
		return result;
	}

}
