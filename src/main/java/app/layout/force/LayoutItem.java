package app.layout.force;

/**
 * The moving stand-in of one node during a force layout run: its position, size and the state
 * that the run's parts keep for it.
 */
public class LayoutItem implements NodeState, NodeSettings {
    private final app.reflect.Node node;
    private final Point3F position = new Point3F();
    private final Point3F lastMove = new Point3F();
    private LayoutItem parent;
    private double size;
    private double weight;
    private double value = 0.5d;
    private double lastDelta;
    private double velocity = 1.0d;
    private double spacing;
    private boolean collapsed;
    private boolean pinned;
    private boolean horizontal;
    private boolean vertical;

    LayoutItem(app.reflect.Node node) {
        this.node = node;
    }

    public app.reflect.Node getNode() {
        return node;
    }

    /** The live position; moving the item changes it. */
    public Vector3 getPosition() {
        return position;
    }

    public double getX() {
        return position.getX();
    }

    public double getY() {
        return position.getY();
    }

    public double getZ() {
        return position.getZ();
    }

    void setPosition(double x, double y, double z) {
        position.set(x, y, z);
    }

    /** The larger side of the node's box. */
    public double getSize() {
        return size;
    }

    void setSize(double size) {
        this.size = size;
    }

    public double getRadius() {
        return size / 2.0d;
    }

    /** The item's mass; it acts as its radius when items keep their distance. */
    public double getMass() {
        return getRadius();
    }

    /** Where the item begins along x. */
    public double getStart() {
        return getX() - getRadius();
    }

    /** Where the item ends along x. */
    public double getEnd() {
        return getX() + getRadius();
    }

    /** The enclosing item, or null for a top-level item. */
    public LayoutItem getNext() {
        return parent;
    }

    public void setParent(LayoutItem parent) {
        this.parent = parent;
    }

    /** True for a group item whose members lie inside it. */
    public boolean hasChildren() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /** A disabled item keeps no distance to others; items are disabled when they have no size. */
    public boolean isDisabled() {
        return size <= 0.0d;
    }

    /** A fixed item is not moved: its weight is 1. */
    public boolean isFixed() {
        return weight == 1.0d;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /** True for a column line of a grid layout: the grid's forces move it along x. */
    public boolean movesHorizontally() {
        return horizontal;
    }

    /** True for a row line of a grid layout: the grid's forces move it along y. */
    public boolean movesVertically() {
        return vertical;
    }

    /** Makes the item a column line, a row line, both or (false, false) neither. */
    public void setMoves(boolean horizontally, boolean vertically) {
        this.horizontal = horizontally;
        this.vertical = vertically;
    }

    double weight() {
        return weight;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    /** The step factor in [0,1] that the next move is scaled by. */
    double value() {
        return value;
    }

    void setValue(double value) {
        this.value = value;
    }

    /** How well the last move kept the direction of the one before: from -1 to 1. */
    double lastDelta() {
        return lastDelta;
    }

    /** Records a move: the position changes by it and lastDelta compares it with the last one. */
    void move(double dx, double dy, double dz) {
        double before = lastMove.length();
        double now = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double dot = lastMove.getX() * dx + lastMove.getY() * dy + lastMove.getZ() * dz;
        lastDelta = before == 0.0d || now == 0.0d ? 0.0d : dot / (before * now);
        lastMove.set(dx, dy, dz);
        position.addComponents(dx, dy, dz);
    }

    public double getVelocity() {
        return velocity;
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

    public double spacing() {
        return spacing;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }
}
