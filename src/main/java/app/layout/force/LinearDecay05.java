/*
 * A scalar function that falls linearly as 1 - d/2 and is 0 from d = 2 onward. For example, 0.5
 * gives 0.75, and negative inputs give values above 1.
 */
package app.layout.force;

import app.tables.ConstantTable;

class LinearDecay05 implements ScalarFunction {
    private static final long NAME_KEY =
            ConstantTable.register(2187729781052111845L, 1009737031844242980L, null).digest(76356345931915L);

    public double evaluate(double d) {
        return isNonPositive(d) ? 0.0d : (1.0d - (d / 2.0d));
    }

    public boolean isNonPositive(double d) {
        return d >= 2.0d;
    }

    public String getName() {
        long key = NAME_KEY ^ 0x472ba34014bfL;
        return "Linear Dec 0.5";
    }
}
