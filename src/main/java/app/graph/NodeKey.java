package app.graph;

/**
 * A key under which a node is found; keys are told apart by identity.
 */
public final class NodeKey {
}
