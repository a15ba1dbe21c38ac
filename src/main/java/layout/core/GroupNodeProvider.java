package layout.core;

import app.reflect.DataProvider;
import app.util.Mapping;

class GroupNodeProvider extends Mapping {
    private final LayoutBuilder this$0;
    private final DataProvider val$node2IsGroup;

    GroupNodeProvider(LayoutBuilder builder, DataProvider provider) {
        this.this$0 = builder;
        this.val$node2IsGroup = provider;
    }

    /**
     * Only group nodes get an entry from groupMapping; a null provider means no node counts as a
     * group.
     */
    public Object get(Object o) {
        return ((val$node2IsGroup != null) && val$node2IsGroup.getBool(o)) ? this$0.groupMapping.get(o) : null;
    }
}
