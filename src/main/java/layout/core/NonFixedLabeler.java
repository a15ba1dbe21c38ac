/*
 * Labels an object with the string "nonfixed" when the subset provider reports false for it, and
 * gives null otherwise. Callers can therefore tell the two cases apart by a null check.
 */
package layout.core;

import app.reflect.DataProvider;
import app.tables.ConstantTable;
import app.util.Mapping;

class NonFixedLabeler extends Mapping {
    private final LayoutBuilder builder;
    private final DataProvider subsetDataProvider;
    private static final long NON_FIXED_KEY =
            ConstantTable.register(-78475789031217008L, -6822501507692027019L, null).digest(71437857898118L);

    NonFixedLabeler(LayoutBuilder builder, DataProvider provider) {
        this.builder = builder;
        this.subsetDataProvider = provider;
    }

    public Object get(Object o) {
        long key = NON_FIXED_KEY ^ 0x42068218acebL;
        return !subsetDataProvider.getBool(o) ? "nonfixed" : null;
    }
}
