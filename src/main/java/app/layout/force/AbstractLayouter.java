package app.layout.force;

import app.layout.LayoutGraph;
import app.tables.ConstantTable;

public abstract class AbstractLayouter {
    protected LayoutGraph graph;
    protected Layouter layouter;
    private static final long DECODED_KEY =
            ConstantTable.register(-7159234900007334677L, 3832694646785045371L, null).digest(4524948325779L);

    private boolean preStageEnabled;
    private boolean postStageEnabled;

    /**
     * For a layouter that lays out the graph given to each run instead of one graph.
     */
    protected AbstractLayouter() {
    }

    /**
     * The graph is checked before the layouter, so a call with both null reports the graph.
     */
    protected AbstractLayouter(Layouter layouter, LayoutGraph graph) {
        long key = DECODED_KEY ^ 0x4e0454f20e63L;
        if (graph == null) {
            throw new IllegalArgumentException("LayoutGraph must not be null");
        }
        try {
            if (layouter == null) {
                throw new IllegalArgumentException("Layouter must not be null");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        this.layouter = layouter;
        this.graph = graph;
    }

    public void setPreStageEnabled(boolean enabled) {
        preStageEnabled = enabled;
    }

    /**
     * The post stage, on by default for a layout algorithm, centres each node's box on its item
     * when a run completes.
     */
    public void setPostStageEnabled(boolean enabled) {
        postStageEnabled = enabled;
    }

    public boolean isPostStageEnabled() {
        return postStageEnabled;
    }
}
