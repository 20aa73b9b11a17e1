/*
 * Restart callback that runs BannerAdSlot.bannerAdSlot again with the max height, changed flags
 * and defaults captured at construction, passing in the composer it receives and returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import helpers.BannerAdSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BannerAdSlotRestart extends Lambda implements Function2 {
   public final int $changed;
   public final int $default;
   public final int $maxHeightDp;

   public BannerAdSlotRestart(int maxHeightDp, int changed, int defaults) {
      super(2);
      this.$maxHeightDp = maxHeightDp;
      this.$changed = changed;
      this.$default = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Number)changedValue).intValue();
      int maxHeightDp = this.$maxHeightDp;
      // OR 1 sets bit 0 of $changed, so 4 becomes 5. The second argument
      // is only cast, and a non-Number throws.
      int flags = this.$changed | 1;
      // The defaults mask is passed on unchanged; only the changed flags have bit 0 set.
      int defaults = this.$default;
      BannerAdSlot.bannerAdSlot(maxHeightDp, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
