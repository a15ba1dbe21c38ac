/*
 * Maps a node to builder.groupMapping's value when the provider exists and reports the node as
 * true. Every other node maps to null.
 */
package layout.core;

import app.reflect.DataProvider;
import app.util.Mapping;

class GroupNodeProvider extends Mapping {
    private final LayoutBuilder builder;
    private final DataProvider node2IsGroup;

    GroupNodeProvider(LayoutBuilder builder, DataProvider provider) {
        this.builder = builder;
        this.node2IsGroup = provider;
    }

    public Object get(Object o) {
        return ((node2IsGroup != null) && node2IsGroup.getBool(o)) ? builder.groupMapping.get(o) : null;
    }
}
