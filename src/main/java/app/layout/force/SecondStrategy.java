package app.layout.force;

/**
 * Draws every item of a {@link DualAxisLayout}'s grid that is no grid line toward the middle of
 * its cell along one axis: along x between the cell's columns for index 0, along y between its rows
 * for any other index. The pull is the offset from the middle against half the cell, so 1 at a
 * line. Fixed and pinned items are left alone ({@link DualAxisLayout#isFixedOrPinnedItem}).
 */
final class SecondStrategy implements Force {
    private final DualAxisLayout layout;
    private int index;

    /** The layout's grid is read when the force is applied, so it may be made later. */
    SecondStrategy(DualAxisLayout layout) {
        this.layout = layout;
    }

    int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    public Vector3 apply(LayoutItem me, LayoutFrame context, Accumulator result) {
        if (DualAxisLayout.isFixedOrPinnedItem(me) || me.movesHorizontally()
                || me.movesVertically()) {
            return result;
        }
        LayoutGrid.Cell cell = DualAxisLayout.getPrimaryState(layout).cellOf(me);
        if (index == 0) {
            double pull = pull(me.getX(), cell.getFirstColumn().getValue(),
                    cell.getSecondColumn().getValue());
            result.addComponents(pull, 0.0, 0.0);
        } else {
            double pull = pull(me.getY(), cell.getFirstRow().getValue(),
                    cell.getSecondRow().getValue());
            result.addComponents(0.0, pull, 0.0);
        }
        return result;
    }

    /** The offset of {@code at} from the middle of [first, second], against half their distance. */
    private static double pull(double at, double first, double second) {
        double half = Math.max(Math.abs(second - first) / 2.0, MIN_DISTANCE);
        return ((first + second) / 2.0 - at) / half;
    }
}
