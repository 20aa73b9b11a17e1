/*
 * Long progression whose step is always 1, iterated by LongProgressionIterator from first up to
 * last. An empty progression (first above last) yields an iterator with no elements.
 */
package app.util.range;

import java.util.Iterator;

public abstract class LongProgression
        implements Iterable<Long> {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long l, long l2) {
        this.first = l;
        // Aligns the last element to the step; with a step of 1 it stays unchanged
        if (l < l2) {
            // Any long mod 1 is 0, so l6 is always 0 and l2 is never reduced.
            long l3 = l2 % 1L;
            long l4 = l3 < 0L ? l3 + 1L : l3;
            long l5 = l % 1L;
            long l6 = (l4 - (l5 < 0L ? l5 + 1L : l5)) % 1L;
            l2 -= l6 < 0L ? l6 + 1L : l6;
        }
        this.last = l2;
        this.step = 1L;
    }

    @Override
    public final Iterator<Long> iterator() {
        // A new iterator is made on each call, so each loop starts again at first.
        LongProgressionIterator longProgressionIterator = new LongProgressionIterator(this.first, this.last, this.step);
        return longProgressionIterator;
    }
}
