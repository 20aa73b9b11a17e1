package quarolia;

import android.os.Build;

import animation.ProgressAnimations;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class QuaroLiaContent extends Lambda implements Function2 {

   public static final QuaroLiaContent INSTANCE = new QuaroLiaContent(2);

   public QuaroLiaContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When no changed bits need work and the composer allows skipping, the whole body is
      // skipped.
      if ((changed & 11) == 2) {
         Composer composerImpl = composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // API 28 and above get the animated content; older versions get the fallback with a duration
      // of 250.
      if (Build.VERSION.SDK_INT >= 28) {
         Composer composerImpl = composer;
         // Each branch opens and closes its own group with a distinct key so the two branches are
         // kept apart in composition.
         composerImpl.startReplaceableGroup(-1707305425);
         ProgressAnimations.animatedContent(composerImpl, 0);
         composerImpl.endReplaceableGroup();
      } else {
         Composer composerImpl = composer;
         composerImpl.startReplaceableGroup(-1707305364);
         ProgressAnimations.fallbackContent(250, composerImpl, 6, 0);
         composerImpl.endReplaceableGroup();
      }

      return Unit.INSTANCE;
   }
}
