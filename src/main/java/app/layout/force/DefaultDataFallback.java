/*
 * Maps an object to its value in the algorithm's weight attribute, or to the object itself when
 * that value is null.
 */
package app.layout.force;

import app.util.Mapping;

class DefaultDataFallback extends Mapping {
    private final LayoutAlgorithm algorithm;

    DefaultDataFallback(LayoutAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Object get(Object o) {
        Object weight = LayoutAlgorithm.getWeightAttribute(algorithm).get(o);
        return weight == null ? o : weight;
    }
}
