package app.layout.force;

final class SpringForceCalculator implements Force {
    /**
     * Pulls the item toward a partner that is not fixed, once it lies beyond half the partner's
     * size.
     */
    public Vector3 apply(LayoutItem item, LayoutFrame frame, Accumulator acc) {
        boolean flag = BaseLayout.flag;
        LayoutItem other = item.partner();
        if (other != null && !other.isFixed()) {
            Vector3 p1 = item.position();
            Vector3 p2 = other.position();
            double dx = p2.getX() - p1.getX();
            double dy = p2.getY() - p1.getY();
            double dz = p2.getZ() - p1.getZ();
            double sqrt = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
            double d3 = sqrt - (other.size() * 0.5d);
            // Within 0.001 of that half-size no force is added.
            if (d3 < 0.001d) {
                return acc;
            }
            double d4 = 0.5d * other.size();
            // Keeps a zero-size partner from dividing by zero.
            if (d4 == 0.0d) {
                d4 = 0.001d;
            }
            // exponent is fixed at 1, so the linear case always applies.
            int exponent = 1;
            double d5;
            scaleBlock:
            {
                exponentBlock:
                {
                    switch (exponent) {
                        case 1:
                            // Size 4 at distance 6 gives d3 4, d4 2, and a pull of length 2 along
                            // the offset.
                            d5 = d3 / (d4 * sqrt);
                            if (flag) {
                                break;
                            }
                            break scaleBlock;
                        case 2:
                            break;
                        default:
                            break exponentBlock;
                    }
                    d5 = (d3 * d3) / (d4 * d4 * sqrt);
                    if (!flag) {
                        break scaleBlock;
                    }
                }
                d5 = MathUtil.pow(d3 / d4, exponent) / sqrt;
            }
            // A radius larger than the size strengthens the pull by sqrt(radius / size).
            if (other.radius() > other.size()) {
                d5 *= Math.sqrt(other.radius() / other.size());
            }
            acc.accumulate(dx * d5, dy * d5, dz * d5);
        }
        return acc;
    }
}
