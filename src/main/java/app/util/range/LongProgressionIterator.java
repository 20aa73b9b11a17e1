/*
 * Iterates an arithmetic long sequence from a start value to end by step, returning end last. The
 * end must lie a whole number of steps from the start, since iteration ends only when next equals
 * end exactly.
 */
package app.util.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator
        extends LongIterator {
    public final long step;
    public final long end;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long n, long l, long n2) {
        this.step = n2;
        this.end = l;
        boolean bl = true;
        // Nothing is produced when the start is already past end for the step's sign; next is then
        // set to end.
        if (n2 > 0L ? n > l : n < l) {
            bl = false;
        }
        this.hasNext = bl;
        this.next = !bl ? l : n;
    }

    @Override
    public final long nextLong() {
        long l = this.next;
        // At end, hasNext is cleared instead of adding step, so end is returned once and a further
        // call throws NoSuchElementException. Example: 2, 4, step 1 gives 2, 3, 4.
        if (l == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + l;
        }
        return l;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
