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
            Vector3 position = item.getPosition();
            Vector3 otherPosition = other.getPosition();
            double dx = otherPosition.getX() - position.getX();
            double dy = otherPosition.getY() - position.getY();
            double dz = otherPosition.getZ() - position.getZ();
            double distance = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
            double stretch = distance - (other.getSize() * 0.5d);
            // Within 0.001 of that half-size no force is added.
            if (stretch < MIN_DISTANCE) {
                return acc;
            }
            double halfSize = 0.5d * other.getSize();
            // Keeps a zero-size partner from dividing by zero.
            if (halfSize == 0.0d) {
                halfSize = MIN_DISTANCE;
            }
            // exponent is fixed at 1, so the linear case always applies.
            int exponent = 1;
            double factor;
            scaleBlock:
            {
                exponentBlock:
                {
                    switch (exponent) {
                        case 1:
                            // Size 4 at distance 6 gives stretch 4, halfSize 2, and a pull of
                            // length 2 along the offset.
                            factor = stretch / (halfSize * distance);
                            if (flag) {
                                break;
                            }
                            break scaleBlock;
                        case 2:
                            break;
                        default:
                            break exponentBlock;
                    }
                    factor = (stretch * stretch) / (halfSize * halfSize * distance);
                    if (!flag) {
                        break scaleBlock;
                    }
                }
                factor = MathUtil.power(stretch / halfSize, exponent) / distance;
            }
            // A radius larger than the size strengthens the pull by sqrt(radius / size), a size of 0
            // counting as 0.001.
            if (other.getRadius() > other.getSize()) {
                factor *= Math.sqrt(other.getRadius()
                        / (other.getSize() == 0.0d ? MIN_DISTANCE : other.getSize()));
            }
            acc.addComponents(dx * factor, dy * factor, dz * factor);
        }
        return acc;
    }
}
