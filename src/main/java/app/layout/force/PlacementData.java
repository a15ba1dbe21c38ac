package app.layout.force;

/**
 * Whether a node has been placed by a segment layout.
 */
class PlacementData {
    private final boolean placed;

    PlacementData(boolean placed) {
        this.placed = placed;
    }

    boolean isPlaced() {
        return placed;
    }
}
