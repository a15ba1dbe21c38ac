package app.reflect;

/**
 * One link of an {@link Adjacency}: the neighbour it names and the next link.
 */
public class Entry {
	private final Object target;
	Entry next;

	Entry(Object target) {
		this.target = target;
	}

	public Object getTarget() {
		return target;
	}

	/** The next entry, or null at the end. */
	public Entry next() {
		return next;
	}
}
