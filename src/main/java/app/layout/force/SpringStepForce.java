package app.layout.force;

/**
 * A Force which stretches the offset of an object from the center of the
 * layout bounds, depending on the stiffness and the aspect ratio of the bounds.
 */
class SpringStepForce implements Force
{
    private double stiffness;

    SpringStepForce(final double stiffness) {
        this.stiffness = stiffness;
    }

    SpringStepForce() {
        this(0.2);
    }

    @Override
    public Vector3 apply(LayoutItem layoutItem, LayoutFrame frame,
			 Accumulator result)
    {
        Vector3 position = layoutItem.getPosition();
        double scale = computeStepScale(frame);
        // A negative stiffness or aspect gives NaN. Zero width gives infinity, and zero height
        // gives 0. In all these cases result is returned unchanged.
        if(Double.isNaN(scale) ||
               Double.isInfinite(scale) ||
               scale < 1.0/10000000) {
            return result;
        }
        // offset of the object from the center of the bounds
        position.subtractInto(frame.getBounds().getCenter(), result);
        double x = result.getX();
        double y = result.getY();
        // x is stretched by scale and y by 1 / scale, and only the change is stored. For example,
        // scale 2 and offset (10,10) give (10,-5,0).
        result.set(x * scale - x, y / scale - y, 0.0);

        return result;
    }

    /**
     * Change the springyness ("stiffness") of this force.
     * @param stiffness the new stiffness
     */
    public void setStiffness(final double stiffness) {
        this.stiffness = stiffness;
    }

    public double getStiffness() {
        return this.stiffness;
    }

    /**
     * Scale factor derived from the stiffness and the aspect ratio of the bounds.
     */
    double computeStepScale(LayoutFrame frame)
    {
        // For example, stiffness 0.2 and bounds of 200 x 100 give aspect 2 and scale sqrt(0.1),
        // about 0.316.
        double aspect = frame.getBounds().getWidth() / frame.getBounds().getHeight();
        return Math.sqrt(stiffness / aspect);
    }
}
