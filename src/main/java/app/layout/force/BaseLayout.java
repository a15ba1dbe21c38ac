package app.layout.force;

/**
 * Base of the layout configurations: it holds two forces, each a {@link Constraint} around a
 * strategy that the subclass creates, and installs them on a layout algorithm.
 */
public abstract class BaseLayout {
    /** When set, loops stop after their first element; nothing sets it. */
    public static boolean flag;
    /** When set, loops stop after their first element; nothing sets it. */
    public static boolean trap;

    /** The first force: a constraint around {@link #createStrategy()}. */
    Constraint firstForce;
    /** The second force: a constraint around {@link #createPrimaryStrategy()}. */
    Constraint secondForce;

    protected BaseLayout() {
        firstForce = new Constraint(createStrategy(), Constraint.DEFAULT_TYPE, 0.0, 100.0);
        secondForce = new Constraint(createPrimaryStrategy(), Constraint.DEFAULT_TYPE, 0.0, 100.0);
    }

    /** The strategy of the first force: by default the spread options as a force. */
    Force createStrategy() {
        return new Options();
    }

    /** The strategy of the second force: by default another one of the first kind. */
    Force createPrimaryStrategy() {
        return createStrategy();
    }

    /** Installs this configuration on the algorithm. */
    public void configure(LayoutAlgorithm algorithm) {
        prepare(algorithm);
    }

    /** Adds the first and the second force to the algorithm. */
    protected void prepare(LayoutAlgorithm algorithm) {
        algorithm.addForce(firstForce);
        algorithm.addForce(secondForce);
    }

    /**
     * Attaches a new listener of the given {@link LayoutListener} class, made with its no-argument
     * constructor, unless the algorithm already has a listener of that class.
     */
    void addListenerClass(LayoutAlgorithm algorithm, Class listenerClass) {
        for (Object listener : algorithm.getLayoutListeners()) {
            if (listenerClass.isInstance(listener)) {
                return;
            }
        }
        try {
            Object listener = listenerClass.getDeclaredConstructor().newInstance();
            algorithm.addLayoutListener((LayoutListener) listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
