package app.tables;

/**
 * A named set of routing handlers, at most one per slot class.
 */
final class RoutingProfile {
    hl profileSettings;
    aa routeSettings;
    ea nodeSettings;
    S layoutSettings;
    kz viewSettings;
    bK pathCalculator;
    cG cursorSettings;
    dC gridSettings;
    ft zoomSettings;
    iY scrollSettings;
    hp bendHandler;
    ig connectorSettings;
    dy labelSettings;
    dU shapeSettings;
    V styleSettings;
    j9 editorSettings;

    RoutingProfile(String handle) {
    }
}
