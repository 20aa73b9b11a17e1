package unnamed;

import animations.ProgressAnimations;
import compose.ComposeUtils;
import compose.Composer;
import functions.Function2;
import results.Unit;
import runtime.BaseFunction;

public final class CompositionEffect extends BaseFunction implements Function2 {
   public final int $changed;
   public final int $changed1;
   public final int $id;

   public CompositionEffect(int id, int changed, int changed1) {
      super(2);
      this.$id = id;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Number)changedValue).intValue();
      int id = this.$id;
      // OR 1 sets bit 0 of $changed before updateChangedFlags, so 4 becomes 5. The second argument
      // is only cast, and a non-Number throws.
      int flags = ComposeUtils.updateChangedFlags(this.$changed | 1);
      int changed1 = this.$changed1;
      ProgressAnimations.showProgress(id, composer, flags, changed1);
      return Unit.INSTANCE;
   }
}
