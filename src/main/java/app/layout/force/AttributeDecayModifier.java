package app.layout.force;

/*** Modifier module which decays the velocity of the nodes according to a given node decay attribute.
 */
class AttributeDecayModifier implements ChangeListener
{
	/*** Carries out the decay step.*/
	public void apply(LayoutFrame frame, ChangeEvent e)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;
		app.layout.LayoutGraph graph = e.getGraph();
		// Without a decay provider on the graph, this step does nothing.
		app.reflect.DataProvider attribute = graph.getDataProvider(ForceKeys.DECAY);
		if(attribute == null)
		{
			return;
		}
		app.reflect.NodeCursor nodeCursor = graph.nodes();
		while(nodeCursor.ok())
		{
			app.reflect.Node node = nodeCursor.node();
			NodeState itemData = e.getState(node);
			double oldVelocity = itemData.getVelocity();
			// A decay value d scales velocity by (1 - d), so 0.1 turns 10 into 9. A value of 1
			// stops the node, and values above 1 reverse it.
			double newVelocity = oldVelocity * (1.0 - attribute.getDouble(node));
			itemData.setVelocity(newVelocity);
			nodeCursor.next();
			// With the shared breakLoops flag set, only the first node is processed.
			if(breakLoops)
			{
				break;
			}
		}
	}
}
