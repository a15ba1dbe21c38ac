package app.layout.force;

/**
 * Adjusts a segment layout; its placed-node filter reads each node's {@link PlacementData}.
 */
class SegmentLayoutAdjuster {
}
