/*
 * Recomposition callback that draws one of two progress previews: variant 0 calls showPreviewOne
 * and any other variant calls showPreviewTwo. Each call gets the composer and the stored changed
 * flags with bit 0 set and passed through updateChangedFlags. Both outer switch branches run the
 * same steps, so the choice rests on the inner switch alone.
 */
package unnamed;

import animations.ProgressAnimations;
import compose.ComposeUtils;
import compose.Composer;
import functions.Function2;
import results.Unit;
import runtime.BaseFunction;

public final class ComposeContentAction extends BaseFunction implements Function2 {
   public final int variant;
   public final int $changed;

   public ComposeContentAction(int changed, int variant) {
      super(2);
      this.variant = variant;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Unit unit = Unit.INSTANCE;
      int variant = this.variant;
      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         switch(variant) {
         case 0:
            // Example: a stored $changed of 6 becomes 7 before updateChangedFlags sees it.
            ProgressAnimations.showPreviewOne(composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
            break;
         default:
            ProgressAnimations.showPreviewTwo(composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
            break;
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         switch(variant) {
         case 0:
            ProgressAnimations.showPreviewOne(composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
            break;
         default:
            ProgressAnimations.showPreviewTwo(composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
            break;
         }

         return unit;
      }
      }
   }
}
