/*
 * Two parallel arrays of length count, one value and one handle per slot; the context argument is
 * not stored.
 */
package concurrency.scheduling.support;

import execution.CoroutineContext;
import jobs.Handle;

public final class Snapshot {
   public final Object[] values;
   public final Handle[] handles;

   public Snapshot(CoroutineContext coroutineContext, int count) {
      this.values = new Object[count];
      this.handles = new Handle[count];
   }
}
