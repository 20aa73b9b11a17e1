/*
 * Closed int range first..last on top of IntProgression, using the first and last fields it
 * inherits. It is empty when first exceeds last, and every empty range equals every other and
 * hashes to -1.
 */
package app.util.range;

public final class IntRange
        extends IntProgression {
    /**
     * 1..0 is the canonical empty range.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final boolean contains(int n) {
        // Only the bounds are checked, not the step.
        return this.first <= n && n <= this.last;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof IntRange)) {
            return false;
        }
        IntRange other = (IntRange) object;
        // Two empty ranges are equal whatever their bounds, such as 3..1 and 9..0.
        if (!this.isEmpty() || !other.isEmpty()) {
            if (this.first != other.first || this.last != other.last) {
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
            // The hash is 31*first + last; for 2..5 that is 62 + 5 = 67.
            n = this.first * 31;
            int n2 = this.last;
            n += n2;
        }
        return n;
    }

    @Override
    public final boolean isEmpty() {
        int n = this.first;
        int n2 = this.last;
        return n > n2;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int n, int n2, int n3) {
        super(n, n2, n3);
    }
}
