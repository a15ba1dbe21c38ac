package app.layout.force;

import app.layout.LayoutGraph;

/**
 * The running state of a force layout: the items, the step, the temperature and the time. It
 * gives each node's item, so it is the run's {@link Layouter}.
 */
public class LayoutFrame implements Layouter {
    private final LayoutGraph graph;
    private final NodeIndex index;
    private final LayoutAlgorithm algorithm;
    private final boolean centered;
    private final boolean incremental;
    private final long start = System.currentTimeMillis();
    private final RandomSource random = new RandomSource();
    private int step;
    private double temperature;

    public LayoutFrame(ChangeEvent data, LayoutAlgorithm algorithm, boolean centered, boolean incremental) {
        this.graph = data.getGraph();
        this.index = data.getNodeIndex();
        this.algorithm = algorithm;
        this.centered = centered;
        this.incremental = incremental;
    }

    public LayoutItem itemOf(Object node) {
        return node instanceof app.reflect.Node ? index.itemOf((app.reflect.Node) node) : null;
    }

    public NodeIndex getNodeIndex() {
        return index;
    }

    public int getStep() {
        return step;
    }

    public void setIteration(int iteration) {
        this.step = iteration;
    }

    /** The progress that the stop criterion gave for this step, in [0,1]. */
    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    /** Milliseconds since the run began. */
    public long getElapsed() {
        return System.currentTimeMillis() - start;
    }

    /** The run's random source. */
    public RandomSource getRandom() {
        return random;
    }

    /** The area the items cover now. */
    public ItemBounds getBounds() {
        return new ItemBounds(index.items());
    }

    /** Ends the run: with the post stage on, every node's box is centred on its item. */
    public void complete() {
        if (algorithm.isPostStageEnabled()) {
            new CenteringPlacer(this, graph).place();
        }
    }
}
