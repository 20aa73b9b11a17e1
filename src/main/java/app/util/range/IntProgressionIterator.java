/*
 * Iterates an arithmetic int sequence from a start value to end in steps of step, returning end as
 * the last element. The end must lie a whole number of steps from the start, because the iteration
 * stops only when next equals end exactly.
 */
package app.util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator
        extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int n, int n2, int n3) {
        this.step = n3;
        this.end = n2;
        boolean bl = true;
        // The sequence is empty when the start already lies past end in the direction of the step;
        // next is then parked at end.
        if (n3 > 0 ? n > n2 : n < n2) {
            bl = false;
        }
        this.hasNext = bl;
        this.next = !bl ? n2 : n;
    }

    @Override
    public final int nextInt() {
        int n = this.next;
        // On reaching end, hasNext is cleared instead of stepping, so end is returned once and the
        // next call throws. Example: start 1, end 5, step 2 yields 1, 3, 5.
        if (n == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + n;
        }
        return n;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
