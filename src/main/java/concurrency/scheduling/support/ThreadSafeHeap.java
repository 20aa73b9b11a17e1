/*
 * Binary min-heap whose nodes live in a growable array, each node holding its own slot number and
 * a reference back to the heap so it can be removed directly by index. add grows the array if
 * needed, appends and sifts up. removeAtIndex swaps the target with the last node, shrinks the
 * size and sifts the moved node up or down. peek and remove lock on the heap, while add,
 * removeAtIndex, siftUp and swap take no lock of their own.
 */
package concurrency.scheduling.support;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import jobs.HeapOwner;
import jobs.ThreadSafeHeapNode;
import utils.CoroutineUtils;

public class ThreadSafeHeap {
   public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
   /**
    * Number of live nodes; slots at and above this count hold null.
    */
   private volatile int _size;
   /**
    * Created with 4 slots on the first add; slot 0 holds the smallest node.
    */
   public ThreadSafeHeapNode[] array;

   public final void add(ThreadSafeHeapNode node) {
      node.setHeap((HeapOwner)this);
      ThreadSafeHeapNode[] nodes = this.array;
      AtomicIntegerFieldUpdater size;
      // A full array doubles, for example size 4 at length 4 grows to 8 slots.
      if (nodes == null) {
         nodes = new ThreadSafeHeapNode[4];
         this.array = nodes;
      } else {
         size = SIZE_UPDATER;
         if (size.get(this) >= nodes.length) {
            Object[] grown = Arrays.copyOf(nodes, size.get(this) * 2);
            CoroutineUtils.requireResult(grown, "copyOf(this, newSize)");
            nodes = (ThreadSafeHeapNode[])grown;
            this.array = nodes;
         }
      }

      size = SIZE_UPDATER;
      // The slot is stored in the node so that remove(node) can later find its position without a
      // search.
      int index = size.get(this);
      size.set(this, index + 1);
      nodes[index] = node;
      node.index = index;
      this.siftUp(index);
   }

   public final ThreadSafeHeapNode peek() {
      ThreadSafeHeapNode first;
      synchronized(this) {
         ThreadSafeHeapNode[] nodes = this.array;
         if (nodes != null) {
            // Returns null on an empty heap, since every removal clears the slot it vacates.
            first = nodes[0];
         } else {
            first = null;
         }
      }

      return first;
   }

   public final void remove(ThreadSafeHeapNode node) {
      synchronized(this) {
         // A node with no heap reference, such as one already removed, is skipped, so removing it
         // a second time does nothing.
         if (node.getHeap() != null) {
            this.removeAtIndex(node.index);
         }
      }

   }

   public final ThreadSafeHeapNode removeAtIndex(int index) {
      ThreadSafeHeapNode[] nodes = this.array;
      // Requires a created array and an index below the current size.
      CoroutineUtils.requireNotNull(nodes);
      AtomicIntegerFieldUpdater size = SIZE_UPDATER;
      // Shrinking first makes the size name the last occupied slot, which ends up holding the
      // removed node.
      int newSize = size.get(this) - 1;
      size.set(this, newSize);
      siftDone: {
         // When the target is already the last slot, no swap or sifting is needed.
         if (index < size.get(this)) {
            this.swap(index, size.get(this));
            // Parent of slot i is (i - 1) / 2, for example slot 5 has parent 2.
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
               ThreadSafeHeapNode current = nodes[index];
               CoroutineUtils.requireNotNull(current);
               ThreadSafeHeapNode parent = nodes[parentIndex];
               CoroutineUtils.requireNotNull(parent);
               // A moved node smaller than its parent can only climb, so the sift-down is skipped.
               if (current.compareTo(parent) < 0) {
                  this.swap(index, parentIndex);
                  this.siftUp(parentIndex);
                  break siftDone;
               }
            }

            while(true) {
               // Left child of slot i is 2i + 1, for example slot 1 has children 3 and 4.
               int child = index * 2 + 1;
               if (child >= size.get(this)) {
                  break;
               }

               ThreadSafeHeapNode[] currentNodes = this.array;
               CoroutineUtils.requireNotNull(currentNodes);
               if (child + 1 < size.get(this)) {
                  ThreadSafeHeapNode right = currentNodes[child + 1];
                  CoroutineUtils.requireNotNull(right);
                  ThreadSafeHeapNode left = currentNodes[child];
                  CoroutineUtils.requireNotNull(left);
                  // The right child is chosen only when strictly smaller, so ties go to the left.
                  if (right.compareTo(left) < 0) {
                     child = child + 1;
                  }
               }

               ThreadSafeHeapNode current = currentNodes[index];
               CoroutineUtils.requireNotNull(current);
               ThreadSafeHeapNode smallest = currentNodes[child];
               CoroutineUtils.requireNotNull(smallest);
               // Stops once the node is no larger than its smaller child.
               if (current.compareTo(smallest) <= 0) {
                  break;
               }

               this.swap(index, child);
               index = child;
            }
         }
      }

      // After the swaps the removed node sits at the old last slot; it is detached, marked with
      // index -1 and its slot cleared.
      ThreadSafeHeapNode removed = nodes[SIZE_UPDATER.get(this)];
      CoroutineUtils.requireNotNull(removed);
      removed.setHeap((HeapOwner)null);
      removed.index = -1;
      nodes[SIZE_UPDATER.get(this)] = null;
      return removed;
   }

   public final void siftUp(int index) {
      while(index > 0) {
         ThreadSafeHeapNode[] nodes = this.array;
         CoroutineUtils.requireNotNull(nodes);
         int parentIndex = (index - 1) / 2;
         Comparable parent = nodes[parentIndex];
         CoroutineUtils.requireNotNull(parent);
         ThreadSafeHeapNode current = nodes[index];
         CoroutineUtils.requireNotNull(current);
         // Equal keys stop the climb, so a node never passes a parent that compares equal.
         if (parent.compareTo(current) <= 0) {
            return;
         }

         this.swap(index, parentIndex);
         index = parentIndex;
      }

   }

   /**
    * Both index fields are rewritten so each node still matches the slot it now occupies.
    */
   public final void swap(int first, int second) {
      ThreadSafeHeapNode[] nodes = this.array;
      CoroutineUtils.requireNotNull(nodes);
      ThreadSafeHeapNode secondNode = nodes[second];
      CoroutineUtils.requireNotNull(secondNode);
      ThreadSafeHeapNode firstNode = nodes[first];
      CoroutineUtils.requireNotNull(firstNode);
      nodes[first] = secondNode;
      nodes[second] = firstNode;
      secondNode.index = first;
      firstNode.index = second;
   }
}
