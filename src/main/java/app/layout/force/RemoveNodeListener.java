package app.layout.force;

import app.layout.AttributeMap;
import app.reflect.Attribute;
import app.reflect.Property;

/**
 * Removes the cached layout attribute from the graph of a change event.
 * <p>
 * The layout stores its state on the graph under
 * {@link ForceLayout#LAYOUT_KEY}; this listener drops that entry.
 */
class RemoveNodeListener
	implements ChangeListener {
	/** the layout that registered this listener */
	private final ForceLayout owner;

	/**
	 * The owner is stored but never read by apply.
	 */
	RemoveNodeListener(ForceLayout owner) {this.owner = owner;}

	/**
	 * Removes the {@code LAYOUT_KEY} attribute from the event's graph,
	 * if the graph has one.
	 */
	@Override
	public void apply(LayoutFrame frame, ChangeEvent event) {
		AttributeMap graph = event.getGraph();
		Attribute state = graph.getAttribute(ForceLayout.LAYOUT_KEY);
		// A graph without a layout entry is left unchanged.
		if (state == null) {return;}
		// removeAttribute takes a Property, so the stored Attribute is cast; an entry of another
		// type throws ClassCastException here.
		graph.removeAttribute((Property) state);
	}
}
