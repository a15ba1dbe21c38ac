package app.base;

import java.util.LinkedHashSet;

/**
 * A set of nodes in insertion order.
 */
public class NodeSet extends LinkedHashSet<Object> {
}
