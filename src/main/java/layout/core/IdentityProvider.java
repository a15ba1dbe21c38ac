/*
 * Maps every object to itself.
 */
package layout.core;

import app.util.Mapping;

class IdentityProvider extends Mapping {
    private final NodeMapper owner;

    IdentityProvider(NodeMapper mapper) {
        this.owner = mapper;
    }

    public Object get(Object o) {
        return o;
    }
}
