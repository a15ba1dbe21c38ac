/*
 * Exposes a minimum and a maximum ratio, together with an origin item and a current item.
 */
package app.layout.force;

public interface ForceModel {
    double getMinRatio();

    double getMaxRatio();

    LayoutItem getOrigin();

    LayoutItem getCurrent();
}
