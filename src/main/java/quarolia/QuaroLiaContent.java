package quarolia;

import android.os.Build;

import animation.ProgressAnimations;
import m0.m_2;
import m0.r_2;

public final class QuaroLiaContent extends zb.i_2 implements yb.e_2 {

   public static final QuaroLiaContent INSTANCE = new QuaroLiaContent(2);

   public QuaroLiaContent(int arity) {
      super(arity);
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      m_2 composer = (m_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When no changed bits need work and the composer allows skipping, the whole body is
      // skipped.
      if ((changed & 11) == 2) {
         r_2 composerImpl = (r_2) composer;
         if (composerImpl.B()) {
            composerImpl.P();
            return ob.l_2.a;
         }
      }

      // API 28 and above get the animated content; older versions get the fallback with a duration
      // of 250.
      if (Build.VERSION.SDK_INT >= 28) {
         r_2 composerImpl = (r_2) composer;
         // Each branch opens and closes its own group with a distinct key so the two branches are
         // kept apart in composition.
         composerImpl.U(-1707305425);
         ProgressAnimations.animatedContent(composerImpl, 0);
         composerImpl.t(false);
      } else {
         r_2 composerImpl = (r_2) composer;
         composerImpl.U(-1707305364);
         ProgressAnimations.fallbackContent(250, composerImpl, 6, 0);
         composerImpl.t(false);
      }

      return ob.l_2.a;
   }
}
