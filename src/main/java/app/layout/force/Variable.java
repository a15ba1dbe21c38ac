package app.layout.force;

/**
 * A value that a range bounds.
 */
class Variable {
    private double value;

    double get() {
        return value;
    }

    void set(double value) {
        this.value = value;
    }
}
