package app.layout.force;

import java.util.ArrayList;
import java.util.List;

/**
 * A range over a variable whose edges follow the items added at its high and low ends.
 */
abstract class BaseRange {
    protected final Variable variable;
    protected double upperEdge = -Double.MAX_VALUE;
    protected double lowerEdge = Double.MAX_VALUE;
    protected final List<LayoutItem> highItems = new ArrayList<>();
    protected final List<LayoutItem> lowItems = new ArrayList<>();

    protected BaseRange(Variable variable, int ttl) {
        this.variable = variable;
    }

    public abstract double getValue();

    public abstract void setValue(double value);

    public abstract double getUpper();

    public abstract double getLower();

    public abstract void addHighNode(LayoutItem item);

    public abstract void addLowNode(LayoutItem item);
}
