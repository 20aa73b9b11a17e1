/*
 * Linked-list node with an expiry time that packs two counters into one atomic int: a pointer
 * count in the upper 16 bits and a cleaned count in the low bits. tryAcquire and releasePointer
 * move the pointer count by 65536, and addPointer moves the cleaned count by one. Each check
 * compares the whole word with getLimit(), and a node whose word equals the limit while it still
 * has a previous node counts as removed.
 */
package concurrency.scheduling.support;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import execution.CoroutineContext;
import jobs.HeapRemovable;

public abstract class CleanableNode extends ListNode implements HeapRemovable {
   public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(CleanableNode.class, "cleanedAndPointers");
   public final long expiry;
   // Pointer count in the upper 16 bits, cleaned slot count in the lower bits.
   private volatile int cleanedAndPointers;

   public CleanableNode(long expiry, CleanableNode prev, int pointers) {
      super(prev);
      this.expiry = expiry;
      // The cleaned count starts at zero, so two initial pointers give a word of 131072.
      this.cleanedAndPointers = pointers << 16;
   }

   @Override
   public final boolean canBeRemoved() {
      AtomicIntegerFieldUpdater updater = UPDATER;
      int state = updater.get(this);
      boolean removed;
      // A node without a previous node is never reported removable, even when the word matches the
      // limit.
      if (state == this.getLimit() && this.getPrev() != null) {
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   public final boolean releasePointer() {
      AtomicIntegerFieldUpdater updater = UPDATER;
      boolean removed = false;
      // Example: with limit 3 and a word of 65539 (one pointer, three cleaned), the release leaves
      // 3, so the caller learns the node can now be removed.
      if (updater.addAndGet(this, -65536) == this.getLimit() && this.getPrev() != null) {
         removed = true;
      }

      return removed;
   }

   public abstract void cleanup(int index, CoroutineContext coroutineContext);

   public abstract int getLimit();

   public final void addPointer() {
      AtomicIntegerFieldUpdater updater = UPDATER;
      // Only the low counter moves here, and the node unlinks itself at the moment the whole word
      // reaches the limit, for example on the third call with limit 3 and no pointers held.
      if (updater.incrementAndGet(this) == this.getLimit()) {
         this.unlink();
      }

   }

   public final boolean tryAcquire() {
      AtomicIntegerFieldUpdater updater;
      int state;
      do {
         updater = UPDATER;
         state = updater.get(this);
         if (state == this.getLimit() && this.getPrev() != null) {
            return false;
         }
      } while(!updater.compareAndSet(this, state, state + 65536));

      return true;
   }
}
