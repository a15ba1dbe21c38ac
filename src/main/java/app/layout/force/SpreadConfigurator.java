/*
 * Configures BaseLayout with a first force built around AdaptiveLayouter, sets flags on both
 * forces, and registers a listener class that is loaded by name once and then reused from a static
 * field.
 */
package app.layout.force;

import app.tables.ConstantTable;

public class SpreadConfigurator extends BaseLayout {
    private static final long decodeKey = ConstantTable.register(
                8624837054241388292L, -8981952261310749542L, null)
            .digest(80456358355575L);
    static Class cachedClass;

    public SpreadConfigurator() {
        // Replaces the inherited firstForce with a Constraint bounded by 0.0 and 50.0.
        firstForce = new Constraint(
                new AdaptiveLayouter(
                        new Options()),
                Constraint.DEFAULT_TYPE,
                0.0, 50.0);
        firstForce.setFlag(Constraint.DEFAULT_SCALE);

        secondForce.setFlag(Constraint.DEFAULT_TYPE);
    }

    @Override
    Force createStrategy() {
        // The cast assumes the base strategy is an Options instance; anything else throws
        // ClassCastException.
        return new AdaptiveLayouter(
                (Options) super.createStrategy());
    }

    @Override
    protected void prepare(LayoutAlgorithm algorithm) {
        long key = decodeKey ^ 0x3fcee77d0a47L;
        super.prepare(algorithm);
        addListenerClass(algorithm,
                cachedClass == null ? (cachedClass = loadClass(
                                "app.layout.force.DefaultLayoutListener")) : cachedClass);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so callers need no throws clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
