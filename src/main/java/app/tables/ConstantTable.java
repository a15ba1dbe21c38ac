package app.tables;

/**
 * Holds two numbers and mixes a third into them; the keys it gives are plain arithmetic on its
 * arguments.
 */
public final class ConstantTable {
    private final long first;
    private final long second;

    private ConstantTable(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static ConstantTable register(long first, long second, Object owner) {
        return new ConstantTable(first, second);
    }

    public static ConstantTable lookup(long first, long second, Object owner) {
        return new ConstantTable(first, second);
    }

    public long digest(long value) {
        return first ^ second ^ value;
    }

    public long keyFor(long value) {
        return first + second + value;
    }
}
