package layout.core;

/**
 * A layout that splits nodes; its {@link SplitNodeFilter}s belong to it.
 */
class SplitLayout {
}
