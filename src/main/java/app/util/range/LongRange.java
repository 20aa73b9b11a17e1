/*
 * Closed long range first..last with step 1, inherited from LongProgression. It is empty when
 * first is greater than last; empty ranges compare equal and hash to -1.
 */
package app.util.range;

public final class LongRange
        extends LongProgression {
    static {
        new LongRange(1L, 0L);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof LongRange)) {
            return false;
        }
        LongProgression other = (LongRange) object;
        // Bounds matter only when at least one range is non-empty; 5..1 equals 8..2.
        if (!this.isEmpty() || !((LongRange) object).isEmpty()) {
            if (this.first != other.first || this.last != other.last) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean bl = this.isEmpty();
        if (bl) {
            return -1;
        }
        long l = this.first;
        long l2 = this.last;
        // Each long is folded as its high 32 bits XOR its low bits, then combined as 31*first +
        // last. For 2..5 that gives 67, the same as the IntRange hash.
        int n = (int) (31 * (l ^ l >>> 32) + (l2 ^ l2 >>> 32));
        return n;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public LongRange(long l, long l2) {
        super(l, l2);
    }
}
