/*
 * Two-argument function whose behavior is fixed by kind. Kind 0 returns the first argument, kind 1
 * passes it to u0_2.z and returns null, and any other kind returns it cast to Snapshot. The second
 * argument is ignored in every case.
 */
package concurrency.scheduling.support;

import androidx.datastore.preferences.protobuf.u0_2;

import functions.Function2;
import runtime.BaseFunction;

public final class SelectorFunction extends BaseFunction implements Function2 {
   public static final SelectorFunction DISCARD = new SelectorFunction(1);
   public static final SelectorFunction IDENTITY = new SelectorFunction(0);
   public static final SelectorFunction WRAP = new SelectorFunction(2);
   public final int kind;

   public SelectorFunction(int kind) {
      super(2);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch(this.kind) {
      case 0:
         return value;
      case 1:
         u0_2.z(value);
         return null;
      // Covers WRAP and every kind other than 0 or 1; a non-Snapshot value throws
      // ClassCastException here.
      default:
         return (Snapshot)value;
      }
   }
}
