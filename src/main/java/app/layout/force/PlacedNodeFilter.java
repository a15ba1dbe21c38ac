package app.layout.force;

import app.base.PropertyMap;
import app.util.Mapping;

class PlacedNodeFilter extends Mapping {
    private final SegmentLayoutAdjuster this$1;
    private final PropertyMap val$networkNode2Data;

    PlacedNodeFilter(SegmentLayoutAdjuster adjuster, PropertyMap map) {
        this.this$1 = adjuster;
        this.val$networkNode2Data = map;
    }

    /**
     * Every tested object needs PlacementData in the map; a missing entry throws on the null.
     */
    public boolean getBool(Object o1) {
        return ((PlacementData) val$networkNode2Data.get(o1)).isPlaced();
    }
}
