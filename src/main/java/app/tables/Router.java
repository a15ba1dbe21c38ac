package app.tables;

/**
 * Holds the routing profile applied to it and the shape settings that the profile activated, and
 * counts its refreshes. The static fields cache the handler slot classes, loaded on first use.
 */
public class Router {
    static Class profileSettingsClass;
    static Class routeSettingsClass;
    static Class nodeSettingsClass;
    static Class layoutSettingsClass;
    static Class viewSettingsClass;
    static Class pathCalculatorClass;
    static Class cursorSettingsClass;
    static Class gridSettingsClass;
    static Class zoomSettingsClass;
    static Class scrollSettingsClass;
    static Class bendHandlerClass;
    static Class connectorSettingsClass;
    static Class labelSettingsClass;
    static Class shapeSettingsClass;
    static Class styleSettingsClass;
    static Class editorSettingsClass;

    private RoutingProfile profile;
    dU shapeSettings;
    private int revision;

    /** Loads the slot class of this package with the simple name that ends {@code name}. */
    static Class loadClass(String name) {
        try {
            return Class.forName(Router.class.getPackageName() + name.substring(name.lastIndexOf('.')));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static RoutingProfile getProfile(Router router) {
        return router.profile;
    }

    static void setProfile(Router router, RoutingProfile profile) {
        router.profile = profile;
    }

    /** Brings the router up to date with its profile: it moves on to a new revision. */
    public void refresh() {
        revision++;
    }

    /** How many times the router has been refreshed. */
    public int getRevision() {
        return revision;
    }

    /** The shape settings last activated on this router, or null. */
    public dU getShapeSettings() {
        return shapeSettings;
    }
}
