package app.layout.force;

final class SpringForceCalculator implements Force {
    /**
     * Pulls the item toward its partner, the enclosing item, if that is not fixed, once it lies
     * beyond half the partner's size.
     */
    public Vector3 apply(LayoutItem item, LayoutFrame frame, Accumulator acc) {
        boolean flag = BaseLayout.flag;
        LayoutItem other = item.getNext();
        if (other != null && !other.isFixed()) {
            Vector3 p1 = item.getPosition();
            Vector3 p2 = other.getPosition();
            double dx = p2.getX() - p1.getX();
            double dy = p2.getY() - p1.getY();
            double dz = p2.getZ() - p1.getZ();
            double sqrt = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
            double d3 = sqrt - (other.getSize() * 0.5d);
            // Within 0.001 of that half-size no force is added.
            if (d3 < 0.001d) {
                return acc;
            }
            double d4 = 0.5d * other.getSize();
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
                d5 = MathUtil.power(d3 / d4, exponent) / sqrt;
            }
            // A radius larger than the size strengthens the pull by sqrt(radius / size), a size of 0
            // counting as 0.001.
            if (other.getRadius() > other.getSize()) {
                d5 *= Math.sqrt(other.getRadius() / (other.getSize() == 0.0d ? 0.001d : other.getSize()));
            }
            acc.addComponents(dx * d5, dy * d5, dz * d5);
        }
        return acc;
    }
}
