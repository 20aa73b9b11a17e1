/*
 * Compose content for the editor's ad area: it either skips when nothing has changed, or emits one
 * of two ad slots chosen by the platform version.
 */
package quarolia;

import android.os.Build;

import animation.EditorAdSlots;
import helpers.BannerAdSlot;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NsidedEditorAdSlotContent extends Lambda implements Function2 {

   public static final NsidedEditorAdSlotContent INSTANCE = new NsidedEditorAdSlotContent(2);

   public NsidedEditorAdSlotContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When the masked change flags (mask 11) equal 2 and the composer is skipping, the whole
      // group is left as it was and nothing is emitted.
      if ((changed & 11) == 2) {
         Composer composerImpl = composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // API 28 and above get the ad slot; older versions get the banner slot at most 250 dp
      // high.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         Composer composerImpl = composer;
         // Each branch has its own replaceable group key, so the composer keeps the two slots
         // apart when the branch in use changes.
         composerImpl.startReplaceableGroup(-1707305425);
         EditorAdSlots.adSlot(composerImpl, 0);
         composerImpl.endReplaceableGroup();
      } else {
         Composer composerImpl = composer;
         composerImpl.startReplaceableGroup(-1707305364);
         BannerAdSlot.bannerAdSlot(250, composerImpl, 6, 0);
         composerImpl.endReplaceableGroup();
      }

      return Unit.INSTANCE;
   }
}
