package layout.core;

import app.reflect.DataProvider;
import app.util.Mapping;

class NegatedFilter extends Mapping {
    private final LayoutBuilder this$0;
    private final DataProvider val$subsetProvider;

    NegatedFilter(LayoutBuilder builder, DataProvider provider) {
        this.this$0 = builder;
        this.val$subsetProvider = provider;
    }

    /**
     * Selects exactly the objects the subset provider rejects.
     */
    public boolean getBool(Object o) {
        return !val$subsetProvider.getBool(o);
    }
}
