package app.layout.path;

import app.reflect.Adjacency;
import app.reflect.Entry;
import app.reflect.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * A path through nodes: each node on it has an {@link Adjacency} naming its neighbours on the path.
 */
public class PathState {
	private final Map<Node, Adjacency> adjacencies = new HashMap<>();

	public boolean contains(Node node) {
		return adjacencies.containsKey(node);
	}

	/** The node's neighbours on the path, or null when the node is not on it. */
	public Adjacency neighbours(Node node) {
		return adjacencies.get(node);
	}

	/** Puts {@code node} on the path next to the owner of {@code last} (null: no neighbour). */
	public Adjacency append(Node node, Adjacency last) {
		Adjacency added = new Adjacency(node);
		adjacencies.put(node, added);
		if (last != null) {
			last.add(node);
			added.add(last.getOwner());
		}
		return added;
	}

	/** Takes {@code node} off the path; its neighbours lose it. */
	public void remove(Node node) {
		Adjacency removed = adjacencies.remove(node);
		if (removed == null) {
			return;
		}
		for (Entry e = removed.getFirst(); e != null; e = e.next()) {
			adjacencies.get(e.getTarget()).remove(node);
		}
	}
}
