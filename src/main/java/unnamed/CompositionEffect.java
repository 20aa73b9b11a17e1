package unnamed;

import androidx.compose.runtime.Composer;
import helpers.ProgressAnimations;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CompositionEffect extends Lambda implements Function2 {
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
      // OR 1 sets bit 0 of $changed, so 4 becomes 5. The second argument
      // is only cast, and a non-Number throws.
      int flags = this.$changed | 1;
      int changed1 = this.$changed1;
      ProgressAnimations.progressIndicator(id, composer, flags, changed1);
      return Unit.INSTANCE;
   }
}
