/*
 * A scalar function that is 0 for inputs up to and including 0.75, then rises as 4d - 3, reaching
 * 1 at d = 1. For example, 0.875 gives 0.5.
 */
package app.layout.force;

import app.tables.ConstantTable;

class LinearCutoff075 implements ScalarFunction {
    private static final long NAME_KEY =
            ConstantTable.register(-3290306818548951473L, -7380233133336874746L, null).digest(182575820767758L);

    public double evaluate(double d) {
        return isNonPositive(d) ? 0.0d : ((4.0d * d) - 3.0d);
    }

    public boolean isNonPositive(double d) {
        return d <= 0.75d;
    }

    public String getName() {
        long key = NAME_KEY ^ 0x53eb54d6b50L;
        return "Linear 0.75";
    }
}
