/*
 * A dialog click listener that reads a constant for actions 0, 1, 2 and 4, then returns. No action
 * changes any state, so a dialog using it only closes in whatever way the dialog itself does.
 */
package app.dice;

import android.content.DialogInterface;

import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
   /**
    * Selects a switch branch, but every branch ends the same way with no side effect.
    */
   public final int actionId;

   public NoOpDialogListener(int id) {
      this.actionId = id;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.actionId) {
         case 0: {
            int ZERO = DiceRollFragment.ZERO;
            return;
         }
         case 1: {
            int ZERO = DiceRollFragment.ZERO;
            return;
         }
         case 2: {
            int ZERO = DiceRollFragment.ZERO;
            return;
         }
         case 4: {
            int DEFAULT_VALUE = SavedDiceFragment.DEFAULT_VALUE;
            return;
         }
         default:
            return;
      }
   }
}
