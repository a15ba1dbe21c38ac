package app.reflect;

/**
 * The neighbours of one owner: a linked chain of {@link Entry}s, one per neighbour.
 */
public class Adjacency {
	private final Object owner;
	private Entry first;

	public Adjacency(Object owner) {
		this.owner = owner;
	}

	public Object getOwner() {
		return owner;
	}

	/** The first entry, or null when there is no neighbour. */
	public Entry getFirst() {
		return first;
	}

	/** Adds an entry for {@code target} at the end of the chain. */
	public void add(Object target) {
		Entry entry = new Entry(target);
		if (first == null) {
			first = entry;
			return;
		}
		Entry last = first;
		while (last.next != null) {
			last = last.next;
		}
		last.next = entry;
	}

	/** Drops the first entry for {@code target}, if there is one. */
	public void remove(Object target) {
		if (first == null) {
			return;
		}
		if (first.getTarget() == target) {
			first = first.next;
			return;
		}
		for (Entry e = first; e.next != null; e = e.next) {
			if (e.next.getTarget() == target) {
				e.next = e.next.next;
				return;
			}
		}
	}
}
