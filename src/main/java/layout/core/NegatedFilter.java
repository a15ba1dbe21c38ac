/*
 * A boolean mapping that reports the opposite of the subset provider's value for each object.
 */
package layout.core;

import app.reflect.DataProvider;
import app.util.Mapping;

class NegatedFilter extends Mapping {
    private final LayoutBuilder builder;
    private final DataProvider subsetProvider;

    NegatedFilter(LayoutBuilder builder, DataProvider provider) {
        this.builder = builder;
        this.subsetProvider = provider;
    }

    public boolean getBool(Object o) {
        return !subsetProvider.getBool(o);
    }
}
