/*
 * Tests a ProfileRegistry from ProfileFactory, whose named profiles are built from a map of
 * handler class to handler instance that starts from defaultHandlers. The tests cover lookup by
 * class, applying a profile to a Router (which raises its revision), listing and removing
 * profiles, and rejecting maps without the bK or hp entry while keeping a profile already loaded
 * under the same name. They also check that apply rejects an unknown name and skips a profile the
 * router already holds.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ProfileRegistryTest {
    private final ProfileRegistry registry = new ProfileFactory().createRegistry();

    @Test
    void loadsFindsAppliesListsAndRemovesAProfile() {
        Map<Object, Object> handlers = registry.defaultHandlers();
        dU shape = new dU();
        V style = new V();
        handlers.put(dU.class, shape);
        handlers.put(V.class, style);
        // The entries put into the map replace the defaults for those classes.
        registry.loadProfile("fast", handlers);

        assertSame(shape, registry.getHandler("fast", dU.class));
        assertSame(style, registry.getHandler("fast", V.class));
        // Classes left as in defaultHandlers keep their default handlers.
        assertInstanceOf(DefaultBendHandler.class, registry.getHandler("fast", hp.class));
        assertInstanceOf(DefaultPathCalculator.class, registry.getHandler("fast", bK.class));
        // A class with no entry in the profile gives null rather than an exception.
        assertNull(registry.getHandler("fast", kz.class));

        Router router = new Router();
        registry.apply(router, "fast");
        assertSame(shape, router.getShapeSettings());
        // One apply raises the router's revision from 0 to 1.
        assertEquals(1, router.getRevision());

        assertEquals(Set.of("fast"), registry.getProfileNames());
        registry.removeProfile("fast");
        assertTrue(registry.getProfileNames().isEmpty());
        // Once removed, the profile's lookups give null.
        assertNull(registry.getHandler("fast", dU.class));
    }

    @Test
    void refusesAProfileWithoutARequiredHandlerAndKeepsTheEarlierOne() {
        Map<Object, Object> noPath = registry.defaultHandlers();
        noPath.remove(bK.class);
        IllegalArgumentException e =
            assertThrows(IllegalArgumentException.class, () -> registry.loadProfile("p", noPath));
        assertEquals("Need PathCalculator instance!", e.getMessage());
        // The failed load registered nothing.
        assertTrue(registry.getProfileNames().isEmpty());

        Map<Object, Object> first = registry.defaultHandlers();
        V style = new V();
        first.put(V.class, style);
        registry.loadProfile("p", first);
        Map<Object, Object> noBend = registry.defaultHandlers();
        noBend.remove(hp.class);
        e = assertThrows(IllegalArgumentException.class, () -> registry.loadProfile("p", noBend));
        assertEquals("Need BendHandler instance!", e.getMessage());
        // The failed reload under "p" leaves the first "p" profile in place.
        assertSame(style, registry.getHandler("p", V.class));
    }

    @Test
    void applyRefusesAnUnknownHandleAndSkipsTheProfileAlreadyHeld() {
        Router router = new Router();
        assertThrows(IllegalArgumentException.class, () -> registry.apply(router, "none"));
        // The failed apply leaves the router at revision 0.
        assertEquals(0, router.getRevision());

        // The one-element array lets the anonymous handler increment a count that the test can
        // read.
        int[] activations = {0};
        Map<Object, Object> handlers = registry.defaultHandlers();
        handlers.put(dU.class, new dU() {
            @Override
            public void activate(Router r) {
                activations[0]++;
                super.activate(r);
            }
        });
        registry.loadProfile("p", handlers);
        registry.apply(router, "p");
        // Applying the same profile again calls activate no second time and leaves the revision at
        // 1.
        registry.apply(router, "p");
        assertEquals(1, activations[0]);
        assertEquals(1, router.getRevision());
    }
}
