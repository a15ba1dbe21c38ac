package app.base;

import app.reflect.ItemList;

/**
 * The member nodes of a group node.
 */
public class NodeGroup extends ItemList {
}
