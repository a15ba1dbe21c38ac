package layout.core;

import app.base.BooleanProvider;
import app.util.Mapping;

class NegatedFilter extends Mapping {
    private final LayoutBuilder this$0;
    private final BooleanProvider val$subsetProvider;

    NegatedFilter(LayoutBuilder builder, BooleanProvider provider) {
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
