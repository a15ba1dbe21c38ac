package app.layout.force;

import app.util.Mapping;

class DefaultDataFallback extends Mapping {
    private final LayoutAlgorithm this$0;

    DefaultDataFallback(LayoutAlgorithm algorithm) {
        this.this$0 = algorithm;
    }

    /**
     * Falls back to the key itself when it has no weight attribute.
     */
    public Object get(Object o) {
        Object o1 = LayoutAlgorithm.getWeightAttribute(this$0).get(o);
        return o1 == null ? o : o1;
    }
}
