/*
 * Mutable 3D point of doubles that also serves as an Accumulator for forces. Most arithmetic
 * changes the point itself (add, addScaled, scale, setLength), while subtractInto writes into a
 * caller-given accumulator so forces can reuse one object. Approximate equality compares each
 * component on its own, with an absolute tolerance of 1e-5, and formatPoint gives a
 * locale-formatted text with two decimals.
 */
package app.layout.force;

import app.tables.ConstantTable;

import java.text.NumberFormat;

public final class Point3F implements Accumulator {
    private double x;
    private double y;
    private double z;
    private static final boolean DEBUG = false;
    private static final long KEY;

    /**
     * Leaves all components at 0.0.
     */
    public Point3F() {
    }

    /**
     * Copies the three components once; later changes to vector are not reflected.
     */
    public Point3F(final Vector3 vector) {
        this(vector.getX(), vector.getY(), vector.getZ());
    }

    public Point3F(final double x, final double y, final double z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    public void reset() {
        this.x = 0.0;
        this.y = 0.0;
        this.z = 0.0;
    }

    public double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Writes this minus vector into accumulator and returns it, e.g. (5,7,0) minus (2,3,0) gives
     * (3,4,0). Passing this as accumulator works, because each component is read before it is
     * overwritten.
     */
    public Accumulator subtractInto(final Vector3 vector, final Accumulator accumulator) {
        accumulator.setX(this.x - vector.getX());
        accumulator.setY(this.y - vector.getY());
        accumulator.setZ(this.z - vector.getZ());
        return accumulator;
    }

    public double distanceTo(final Vector3 vector) {
        return Math.sqrt((this.x - vector.getX()) * (this.x - vector.getX()) + (this.y - vector.getY()) * (this.y - vector.getY()) + (this.z - vector.getZ()) * (this.z - vector.getZ()));
    }

    /**
     * Skips the square root, which is enough for comparing distances.
     */
    public double squaredDistanceTo(final Vector3 vector) {
        return (this.x - vector.getX()) * (this.x - vector.getX()) + (this.y - vector.getY()) * (this.y - vector.getY()) + (this.z - vector.getZ()) * (this.z - vector.getZ());
    }

    /**
     * A null vector adds nothing.
     */
    public void add(final Vector3 vector) {
        if (vector == null) {
            return;
        }
        this.x += vector.getX();
        this.y += vector.getY();
        this.z += vector.getZ();
    }

    public void addComponents(final double x, final double y, final double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    /**
     * E.g. (1,1,0) plus 2 times (3,0,1) gives (7,1,2).
     */
    public void addScaled(final Vector3 vector, final double factor) {
        this.x += vector.getX() * factor;
        this.y += vector.getY() * factor;
        this.z += vector.getZ() * factor;
    }

    public double dot(final Vector3 vector) {
        return this.x * vector.getX() + this.y * vector.getY() + this.z * vector.getZ();
    }

    public void scale(final double factor) {
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }

    /**
     * Exact comparison, so a tiny nonzero component makes it false.
     */
    public boolean isZero() {
        return this.x == 0.0 && this.y == 0.0 && this.z == 0.0;
    }

    /**
     * A zero vector stays zero, as setLength leaves it unchanged.
     */
    public void normalize() {
        this.setLength(1.0);
    }

    /**
     * A zero vector has no direction and is left unchanged. Otherwise each component is scaled by
     * newLength / length, e.g. (3,4,0) with newLength = 10 becomes (6,8,0). A negative newLength
     * reverses the direction.
     */
    public void setLength(final double newLength) {
        final double length = this.length();
        if (length == 0.0) {
            return;
        }
        final double factor = newLength / length;
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }

    public double getX() {
        return this.x;
    }

    public void setX(final double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(final double y) {
        this.y = y;
    }

    public double getZ() {
        return this.z;
    }

    public void setZ(final double z) {
        this.z = z;
    }

    public void set(final double x, final double y, final double z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    public String toString() {
        final long k = Point3F.KEY ^ 0x3343EA666BD9L;
        return new StringBuffer().append("Point3F{x=").append(this.x).append(", y=").append(this.y).append(", z=").append(this.z).append('}').toString();
    }

    /**
     * Uses the default locale's number format with exactly two decimals, e.g. (1, 2.5, -3) gives
     * "1.00 : 2.50 : -3.00" in an English locale.
     */
    public static String formatPoint(final Vector3 vector) {
        final long k = Point3F.KEY ^ 0x3D95801265F2L;
        final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);
        numberInstance.setMinimumFractionDigits(2);
        return new StringBuffer().append(numberInstance.format(vector.getX())).append(" : ").append(numberInstance.format(vector.getY())).append(" : ").append(numberInstance.format(vector.getZ())).toString();
    }

    /**
     * The tolerance is per component, not Euclidean: (0,0,0) and (9e-6,9e-6,9e-6) count as equal
     * although their distance is about 1.56e-5. A difference of exactly 1e-5 still counts as
     * equal.
     */
    public boolean approxEquals(final Vector3 vector) {
        if (Math.abs(vector.getX() - this.x) > 1.0E-5) {
            return false;
        }
        if (Math.abs(vector.getY() - this.y) > 1.0E-5) {
            return false;
        }
        return Math.abs(vector.getZ() - this.z) <= 1.0E-5;
    }

    public static boolean pointsApproxEqual(final Vector3 vector, final Vector3 vector2) {
        if (Math.abs(vector2.getX() - vector.getX()) > 1.0E-5) {
            return false;
        }
        if (Math.abs(vector2.getY() - vector.getY()) > 1.0E-5) {
            return false;
        }
        if (Math.abs(vector2.getZ() - vector.getZ()) > 1.0E-5) {
            return false;
        }
        return true;
    }

    static {
        KEY = ConstantTable.lookup(5842548082696275817L, -3893656630637600709L, null).keyFor(178172324426096L);
    }
}
