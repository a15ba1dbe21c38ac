package layout.core;

/**
 * Maps nodes to nodes; its {@link IdentityProvider} maps each node to itself.
 */
class NodeMapper {
}
