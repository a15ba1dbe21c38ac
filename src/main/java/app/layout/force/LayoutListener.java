/*
 * Callback that addLayoutListener calls with the owning algorithm before storing the listener.
 */
package app.layout.force;

public interface LayoutListener
{

	public void attachTo(LayoutAlgorithm graphLayoutAlgorithm);
}
