package layout.core;

/**
 * The centres and sizes of the nodes of a spring layout, one entry per node index.
 */
class SpringState {
    final double[] xPos;
    final double[] yPos;
    final double[] widths;
    final double[] heights;

    SpringState(double[] xPos, double[] yPos, double[] widths, double[] heights) {
        this.xPos = xPos;
        this.yPos = yPos;
        this.widths = widths;
        this.heights = heights;
    }
}
