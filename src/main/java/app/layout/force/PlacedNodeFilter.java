/*
 * Returns true when the PlacementData stored in the map for an object is marked placed. If an
 * object has no entry, the call fails with a NullPointerException.
 */
package app.layout.force;

import app.base.PropertyMap;
import app.util.Mapping;

class PlacedNodeFilter extends Mapping {
    private final SegmentLayoutAdjuster adjuster;
    private final PropertyMap networkNode2Data;

    PlacedNodeFilter(SegmentLayoutAdjuster adjuster, PropertyMap map) {
        this.adjuster = adjuster;
        this.networkNode2Data = map;
    }

    public boolean getBool(Object o) {
        return ((PlacementData) networkNode2Data.get(o)).isPlaced();
    }
}
