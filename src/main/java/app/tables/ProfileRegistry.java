/*
 * Keeps named routing profiles and switches a Router over to one of them; each RoutingProfile has
 * handler slots filled from a map keyed by Class. A caller usually builds a map with
 * defaultHandlers, adds or replaces entries, then passes it to loadProfile under a handle.
 * getHandler later reads a single slot back, and apply installs the whole profile on a Router.
 * Every handler key is a Class object resolved lazily through Router.loadClass and cached in a
 * static field on Router, so all three methods share the same Class instances. The default profile
 * is held apart from the named map.
 */
package app.tables;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {
    /**
     * Built in the constructor with only the bend handler and path calculator set. It is never put
     * into profiles, so apply, getHandler and getProfileNames cannot reach it.
     */
    private final RoutingProfile defaultProfile;

    /**
     * Maps each handle string to its RoutingProfile, and loading under an existing handle replaces
     * the old entry. profileNames is a view over this map's key set, so reassigning the field
     * would leave that view showing the old map's keys.
     */
    Map profiles;

    /**
     * A read-only live view of the keys of profiles, so later loadProfile and removeProfile calls
     * show up in it without copying. Callers cannot add or remove names through it.
     */
    Set profileNames;

    private static final long key =
        ConstantTable.register(8720270114148561546L, -347055851657921783L,
                               null).digest(188730165509106L);

    /**
     * Builds a fresh map holding new default bend-handler and path-calculator instances, the two
     * entries loadProfile insists on; every other slot is absent and so loads as null. Each call
     * creates new objects, so profiles loaded from separate calls share no handler instances.
     */
    public Map defaultHandlers() {
        Map defaultHandlers =
          new HashMap();
        // The conditional resolves the key Class once through Router.loadClass and stores it in
        // Router's static field. Later calls here, in loadProfile and in getHandler then reuse
        // that identical Class object.
        defaultHandlers.put(Router.bendHandlerClass == null ? (Router.bendHandlerClass =
                                                                 Router.loadClass("a.d.hp")) :
                              Router.bendHandlerClass,
                            new DefaultBendHandler());
        defaultHandlers.put(Router.pathCalculatorClass == null ? (Router.pathCalculatorClass =
                                                                    Router.loadClass("a.d.bK")) :
                              Router.pathCalculatorClass,
                            new DefaultPathCalculator());
        return defaultHandlers;
    }

    /**
     * Fills each slot of a new profile with handlers.get on that slot's Class key. A key missing
     * from the map leaves its slot null, and extra keys are ignored. A value of the wrong type
     * fails its cast with ClassCastException before anything is stored. For example, passing the
     * map from defaultHandlers yields a profile with only pathCalculator and bendHandler set.
     */
    public void loadProfile(String handle, Map handlers) {
        RoutingProfile routingProfile = new RoutingProfile(handle);
        routingProfile.profileSettings =
                (hl) handlers.get(Router.profileSettingsClass ==
                                                 null ? (Router.profileSettingsClass =
                                                           Router.loadClass("a.d.hl")) :
                                                 Router.profileSettingsClass);
        routingProfile.routeSettings =
                (aa) handlers.get(Router.routeSettingsClass ==
                                                 null ? (Router.routeSettingsClass =
                                                           Router.loadClass("a.d.aa")) :
                                                 Router.routeSettingsClass);
        routingProfile.nodeSettings =
                (ea) handlers.get(Router.nodeSettingsClass ==
                                                 null ? (Router.nodeSettingsClass =
                                                           Router.loadClass("a.d.ea")) :
                                                 Router.nodeSettingsClass);
        routingProfile.layoutSettings =
                (S) handlers.get(Router.layoutSettingsClass ==
                                                 null ? (Router.layoutSettingsClass =
                                                           Router.loadClass("a.d.S")) :
                                                 Router.layoutSettingsClass);
        routingProfile.viewSettings =
                (kz) handlers.get(Router.viewSettingsClass ==
                                                 null ? (Router.viewSettingsClass =
                                                           Router.loadClass("a.d.kz")) :
                                                 Router.viewSettingsClass);
        routingProfile.pathCalculator =
                (bK) handlers.get(Router.pathCalculatorClass ==
                                                 null ? (Router.pathCalculatorClass =
                                                           Router.loadClass("a.d.bK")) :
                                                 Router.pathCalculatorClass);
        routingProfile.cursorSettings =
                (cG) handlers.get(Router.cursorSettingsClass ==
                                                 null ? (Router.cursorSettingsClass =
                                                           Router.loadClass("a.d.cG")) :
                                                 Router.cursorSettingsClass);
        routingProfile.gridSettings =
                (dC) handlers.get(Router.gridSettingsClass ==
                                                 null ? (Router.gridSettingsClass =
                                                           Router.loadClass("a.d.dC")) :
                                                 Router.gridSettingsClass);
        routingProfile.zoomSettings =
                (ft) handlers.get(Router.zoomSettingsClass ==
                                                 null ? (Router.zoomSettingsClass =
                                                           Router.loadClass("a.d.ft")) :
                                                 Router.zoomSettingsClass);
        routingProfile.scrollSettings =
                (iY) handlers.get(Router.scrollSettingsClass ==
                                                 null ? (Router.scrollSettingsClass =
                                                           Router.loadClass("a.d.iY")) :
                                                 Router.scrollSettingsClass);
        routingProfile.bendHandler =
                (hp) handlers.get(Router.bendHandlerClass ==
                                                 null ? (Router.bendHandlerClass =
                                                           Router.loadClass("a.d.hp")) :
                                                 Router.bendHandlerClass);
        routingProfile.connectorSettings =
                (ig) handlers.get(Router.connectorSettingsClass ==
                                                 null ? (Router.connectorSettingsClass =
                                                           Router.loadClass("a.d.ig")) :
                                                 Router.connectorSettingsClass);
        routingProfile.labelSettings =
                (dy) handlers.get(Router.labelSettingsClass ==
                                                 null ? (Router.labelSettingsClass =
                                                           Router.loadClass("a.d.dy")) :
                                                 Router.labelSettingsClass);
        routingProfile.shapeSettings =
                (dU) handlers.get(Router.shapeSettingsClass ==
                                                 null ? (Router.shapeSettingsClass =
                                                           Router.loadClass("a.d.dU")) :
                                                 Router.shapeSettingsClass);
        routingProfile.styleSettings =
                (V) handlers.get(Router.styleSettingsClass ==
                                                 null ? (Router.styleSettingsClass =
                                                           Router.loadClass("a.d.V")) :
                                                 Router.styleSettingsClass);
        routingProfile.editorSettings =
                (j9) handlers.get(Router.editorSettingsClass ==
                                                 null ? (Router.editorSettingsClass =
                                                           Router.loadClass("a.d.j9")) :
                                                 Router.editorSettingsClass);
        // Both checks run after every slot is read, and a failure throws before the put. An
        // incomplete profile is therefore never registered, and any earlier profile under the same
        // handle stays in place.
        if (routingProfile.pathCalculator == null)
            throw new IllegalArgumentException("Need " + "PathCalculator" +
                                               " instance!");
        if (routingProfile.bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler" +
                                               " instance!");
        // Replaces any profile already under this handle without touching any Router; apply must
        // be called to install the new instance.
        profiles.put(handle, routingProfile);
    }

    /**
     * Returns one slot of the named profile, found by comparing handlerClass by identity against
     * each cached key Class in turn, so a subclass or interface of a key does not match. It
     * returns null for an unknown handle, for a class that is no slot key, and for a slot that was
     * loaded empty, so null alone does not tell these cases apart.
     */
    public Object getHandler(String handle, Class handlerClass) {
        RoutingProfile routingProfile =
            (RoutingProfile) profiles.get(handle);
        if (routingProfile == null)
            return null;
        // Like loadProfile, each comparison resolves and caches its key Class the first time it is
        // reached.
        if (handlerClass ==
            (Router.profileSettingsClass ==
            null ?
            (Router.profileSettingsClass = Router.loadClass("a.d.hl")) :
            Router.profileSettingsClass))
            return routingProfile.profileSettings;
        if (handlerClass ==
            (Router.routeSettingsClass ==
            null ?
            (Router.routeSettingsClass = Router.loadClass("a.d.aa")) :
            Router.routeSettingsClass))
            return routingProfile.routeSettings;
        if (handlerClass ==
            (Router.nodeSettingsClass ==
            null ?
            (Router.nodeSettingsClass = Router.loadClass("a.d.ea")) :
            Router.nodeSettingsClass))
            return routingProfile.nodeSettings;
        if (handlerClass ==
            (Router.layoutSettingsClass ==
            null ?
            (Router.layoutSettingsClass = Router.loadClass("a.d.S")) :
            Router.layoutSettingsClass))
            return routingProfile.layoutSettings;
        if (handlerClass ==
            (Router.viewSettingsClass ==
            null ?
            (Router.viewSettingsClass = Router.loadClass("a.d.kz")) :
            Router.viewSettingsClass))
            return routingProfile.viewSettings;
        if (handlerClass ==
            (Router.pathCalculatorClass ==
            null ?
            (Router.pathCalculatorClass = Router.loadClass("a.d.bK")) :
            Router.pathCalculatorClass))
            return routingProfile.pathCalculator;
        if (handlerClass ==
            (Router.cursorSettingsClass ==
            null ?
            (Router.cursorSettingsClass = Router.loadClass("a.d.cG")) :
            Router.cursorSettingsClass))
            return routingProfile.cursorSettings;
        if (handlerClass ==
            (Router.gridSettingsClass ==
            null ?
            (Router.gridSettingsClass = Router.loadClass("a.d.dC")) :
            Router.gridSettingsClass))
            return routingProfile.gridSettings;
        if (handlerClass ==
            (Router.zoomSettingsClass ==
            null ?
            (Router.zoomSettingsClass = Router.loadClass("a.d.ft")) :
            Router.zoomSettingsClass))
            return routingProfile.zoomSettings;
        if (handlerClass ==
            (Router.scrollSettingsClass ==
            null ?
            (Router.scrollSettingsClass = Router.loadClass("a.d.iY")) :
            Router.scrollSettingsClass))
            return routingProfile.scrollSettings;
        if (handlerClass ==
            (Router.bendHandlerClass ==
            null ?
            (Router.bendHandlerClass = Router.loadClass("a.d.hp")) :
            Router.bendHandlerClass))
            return routingProfile.bendHandler;
        if (handlerClass ==
            (Router.connectorSettingsClass ==
            null ?
            (Router.connectorSettingsClass =
               Router.loadClass("a.d.ig")) :
            Router.connectorSettingsClass))
            return routingProfile.connectorSettings;
        if (handlerClass ==
            (Router.labelSettingsClass ==
            null ?
            (Router.labelSettingsClass = Router.loadClass("a.d.dy")) :
            Router.labelSettingsClass))
            return routingProfile.labelSettings;
        if (handlerClass ==
            (Router.shapeSettingsClass ==
            null ?
            (Router.shapeSettingsClass = Router.loadClass("a.d.dU")) :
            Router.shapeSettingsClass))
            return routingProfile.shapeSettings;
        if (handlerClass ==
            (Router.styleSettingsClass ==
            null ?
            (Router.styleSettingsClass = Router.loadClass("a.d.V")) :
            Router.styleSettingsClass))
            return routingProfile.styleSettings;
        if (handlerClass ==
            (Router.editorSettingsClass ==
            null ?
            (Router.editorSettingsClass = Router.loadClass("a.d.j9")) :
            Router.editorSettingsClass))
            return routingProfile.editorSettings;
        return null;
    }

    RoutingProfile getDefaultProfile() { return defaultProfile; }

    /**
     * Installs the named profile on r, throwing IllegalArgumentException for an unknown handle. It
     * returns early without a refresh if r already holds this exact instance. Reloading a handle
     * creates a new instance, so a later apply with that handle installs and refreshes again.
     */
    public void apply(Router r, String handle) {
        RoutingProfile routingProfile =
            (RoutingProfile) profiles.get(handle);
        if (routingProfile == null)
            throw new IllegalArgumentException();
        if (Router.getProfile(r) == routingProfile)
            return;
        Router.setProfile(r, routingProfile);
        // shapeSettings is null when the loaded map had no entry for its key, so it is only
        // activated when present, and always before refresh runs.
        if (Router.getProfile(r).shapeSettings != null)
            Router.getProfile(r).shapeSettings.activate(r);
        r.refresh();
        if (Figure.dirty)
            throw new IllegalArgumentException();
    }

    /**
     * Returns the same live view object on every call.
     */
    public Set getProfileNames() { return profileNames; }

    /**
     * Unknown handles are ignored. The handle drops out of getProfileNames at once, and no Router
     * is changed.
     */
    public void removeProfile(String handle) {
        profiles.remove(handle);
    }

    /**
     * Creates the default profile and an empty map, then wraps the map's key set. profileNames
     * must be built after profiles is assigned, or keySet would be called on null.
     */
    private ProfileRegistry() {
        super();
        defaultProfile = new RoutingProfile("DEFAULT");
        defaultProfile.bendHandler =
                new DefaultBendHandler();
        defaultProfile.pathCalculator =
                new DefaultPathCalculator();
        profiles =
                new HashMap();
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Delegates to the private constructor, so each registry starts with no named profiles.
     */
    ProfileRegistry(ProfileFactory factory) {
        this();
    }
}
