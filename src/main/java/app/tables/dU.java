package app.tables;

/**
 * A handler for the shape settings slot of a routing profile; applying the profile activates it on
 * the Router.
 */
public class dU {
    /** Makes these the shape settings the router works with. */
    public void activate(Router router) {
        router.shapeSettings = this;
    }
}
