/*
 * Closed float interval from start to endInclusive. The no-argument constructor gives the single
 * point 0..0. Emptiness drives equals and hashCode: all empty ranges are equal and hash to -1, so
 * the two stay consistent.
 */
package app.util.range;

public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange() {
        this.start = 0.0f;
        this.endInclusive = 0.0f;
    }

    /**
     * Compares two values by their float value; an argument that is not a Number throws
     * ClassCastException.
     */
    public static boolean lessThanOrEqual(Comparable a, Comparable a2) {
        return ((Number) a).floatValue() <= ((Number) a2).floatValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FloatRange)) {
            return false;
        }
        FloatRange other = (FloatRange) object;
        // Bounds are compared only when at least one side is non-empty.
        if (!this.isEmpty() || !other.isEmpty()) {
            if (this.start != other.start || this.endInclusive != other.endInclusive) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n;
        boolean bl = this.isEmpty();
        if (bl) {
            n = -1;
        } else {
            n = Float.floatToIntBits(this.start);
            int n2 = 31 * n;
            int n3 = Float.floatToIntBits(this.endInclusive);
            n = n2 + n3;
        }
        return n;
    }

    public final boolean isEmpty() {
        // Negating <= rather than testing > makes a range with a NaN bound count as empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
