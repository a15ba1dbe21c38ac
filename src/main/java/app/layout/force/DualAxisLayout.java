/*
 * Installs forces into a LayoutAlgorithm in two groups: a primary group taken from a LayoutGrid
 * (stop criterion, initializer, a main force and three axis forces) and, when the constructor flag
 * is set, a secondary group taken from a LayoutState. Static helpers test layout items for unit
 * mass, fixed or pinned state and reachability along a getNext chain, and package-level wrappers
 * expose them. The index accessors reach through the inherited firstForce and secondForce by
 * casting their current values.
 */
package app.layout.force;

/**
 * Layout configuration that installs a primary group of forces and,
 * optionally, a secondary group.
 */
public class DualAxisLayout extends BaseLayout {
    /**
     * Fixed at construction; configure reads it on each call to decide whether the secondary group
     * is added.
     */
    private final boolean useSecondaryStrategy;
    private final LayoutGrid primaryState;
    private final LayoutState secondaryState;

    /**
     * Constructs a new DualAxisLayout.
     *
     * @param useSecondaryStrategy a flag indicating whether the secondary
     * group should be installed as well
     */
    public DualAxisLayout(boolean useSecondaryStrategy) {
        super();
        this.useSecondaryStrategy = useSecondaryStrategy;
        secondaryState = new LayoutState();
        primaryState = new LayoutGrid();
    }

    @Override
    public void configure(LayoutAlgorithm algorithm) {
        // The base configuration runs first, so everything below is added after whatever
        // BaseLayout installs.
        super.configure(algorithm);

        algorithm.setStopCriterion(primaryState.getScheduler());

        algorithm.addInitializer(primaryState.getInitializer());

        algorithm.addForce(primaryState.getForce());
        // Each axis force is wrapped in its own Constraint with the same type and the bounds 0.0
        // and 200.0; the two secondary forces below use the same settings.
        algorithm.addForce(new Constraint(
                primaryState.getXForce(), Constraint.DEFAULT_TYPE,
                0.0, 200.0));
        algorithm.addForce(new Constraint(
                primaryState.getYForce(), Constraint.DEFAULT_TYPE,
                0.0, 200.0));
        algorithm.addForce(new Constraint(
                primaryState.getZForce(), Constraint.DEFAULT_TYPE,
                0.0, 200.0));

        // The secondary start action joins as an initializer after the primary one, while its end
        // action is registered as a pre-modifier rather than an initializer.
        if (useSecondaryStrategy) {
            algorithm.addInitializer(
                    secondaryState.getStartAction());

            algorithm.addPreModifier(
                    secondaryState.getEndAction());

            algorithm.addForce(new Constraint(
                    secondaryState.getNeighbourForce(),
                    Constraint.DEFAULT_TYPE,
                    0.0, 200.0));
            algorithm.addForce(new Constraint(
                    secondaryState.getContactForce(),
                    Constraint.DEFAULT_TYPE,
                    0.0, 200.0));
        }
    }

    Force createPrimaryStrategy() {
        return new SecondStrategy(this);
    }

    Force createStrategy() {
        return new InverseDistanceForce();
    }

    /**
     * The cast assumes firstForce currently holds an InverseDistanceForce, the type createStrategy
     * builds; any other value throws ClassCastException, and the same holds for the accessors
     * below, with SecondStrategy for secondForce.
     */
    public void setFirstIndex(int groupIndex) {
        ((InverseDistanceForce) firstForce.getValue()).setMode(groupIndex);
    }

    public void setSecondIndex(int groupIndex) {
        ((SecondStrategy) secondForce.getValue()).setIndex(groupIndex);
    }

    public int getFirstIndex() {
        return ((InverseDistanceForce) firstForce.getValue()).getMode();
    }

    public int getSecondIndex() {
        return ((SecondStrategy) secondForce.getValue()).getIndex();
    }

    /**
     * Determines whether a layout item's mass is exactly 1.
     *
     * @param item the layout item
     * @return true if the item's mass is 1.0
     */
    private static boolean isFullySpread(LayoutItem item) {
        // Exact floating-point comparison: a mass of 0.9999999 gives false.
        return item.getMass() == 1.0;
    }

    /**
     * Determines whether a layout item is fixed or locked.
     *
     * @param item the layout item
     * @return true if the item is fixed or locked
     */
    private static boolean isFixedOrPinned(LayoutItem item) {
        return item.isFixed() || item.isPinned();
    }

    /**
     * Walks the getNext chain starting after child and returns true only if parent is met before
     * the chain ends; a parent without children is rejected up front. Example: child -> a ->
     * parent gives true, child -> a -> null gives false. Because the walk starts at
     * child.getNext(), passing the same item as both arguments is not matched on the first step.
     */
    private static boolean hasChild(LayoutItem parent, LayoutItem child) {
        boolean trap = BaseLayout.trap;

        if (!parent.hasChildren()) {
            return false;
        }

        LayoutItem possible = child.getNext();

        while (possible != null) {
            if (trap) {
                break;
            }

            if (possible == parent) {
                break;
            }

            possible = possible.getNext();

            if (trap) {
                break;
            }
        }

        return possible != null;
    }

    static boolean isSpreadItem(LayoutItem item) {
        return isFullySpread(item);
    }

    static boolean isFixedOrPinnedItem(LayoutItem item) {
        return isFixedOrPinned(item);
    }

    static boolean hasChildOf(LayoutItem parent, LayoutItem child) {
        return hasChild(parent, child);
    }

    /**
     * Gives code in the same package the private LayoutGrid without a public getter.
     */
    static LayoutGrid getPrimaryState(DualAxisLayout layout) {
        return layout.primaryState;
    }
}
