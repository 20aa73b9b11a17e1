package app.dice;

import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;
import collection.ListUtils;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import launch.CoroutineBuilders;

import java.util.List;

/**
 * Dialog handler where actionId 0 removes the last die and any other id clears all dice. The
 * pressed button is ignored.
 */
public final class RemoveOrResetDialogListener implements DialogInterface.OnClickListener {
   public final int actionId;
   public final DiceViewModel diceRollViewModel;

   public RemoveOrResetDialogListener(DiceViewModel diceRollViewModel, int id) {
      this.actionId = id;
      this.diceRollViewModel = diceRollViewModel;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DiceViewModel diceRollViewModel = this.diceRollViewModel;
      switch (this.actionId) {
         case 0: {
            int ZERO = DiceRollFragment.ZERO;
            c0_2 diceLiveData = diceRollViewModel._diceLiveData;
            try {
               List list = (List) diceLiveData.d();
               // Nothing happens for a null or empty list, since there is no last die to remove.
               if (list != null && !list.isEmpty()) {
                  List currentList = (List) diceLiveData.d();
                  int roll_index;
                  if (currentList != null) {
                     roll_index = ListUtils.lastIndex(currentList);
                  } else {
                     // Used only if the second read returns null.
                     roll_index = 0;
                  }
                  // roll_index also indexes diceLocked. If there are more dice than lock entries,
                  // this throws, and the catch below only logs it.
                  diceRollViewModel.diceLocked[roll_index].k(Boolean.FALSE);
                  diceRollViewModel.rollCountLive.k(roll_index);
                  // Removal runs in the background, and this method returns before it finishes.
                  CoroutineBuilders.launch(diceRollViewModel.scope, null, 0, new RemoveDieInBackgroundCoroutine(diceRollViewModel, roll_index, null), 3);
               }
            } catch (Exception e) {
               Log.v("DiceRollFragment", " in removelastdie() index out of bound exception?", e);
            }
            return;
         }
         default: {
            int ZERO = DiceRollFragment.ZERO;
            List list = (List) diceRollViewModel._diceLiveData.d();
            if (list != null) {
               int i = 0;
               for (Object die : list) {
                  int next = i + 1;
                  if (i < 0) {
                     ListUtils.throwIndexOverflow();
                     throw null;
                  }
                  diceRollViewModel.rollCountLive.k(i);
                  i = next;
               }
            }

            // Every lock is set to FALSE before the clear job starts.
            d0_2[] diceLocked = diceRollViewModel.diceLocked;
            for (d0_2 it : diceLocked) {
               it.k(Boolean.FALSE);
            }

            ClearDiceInBackgroundCoroutine job = new ClearDiceInBackgroundCoroutine(diceRollViewModel, null);
            CoroutineBuilders.launch(diceRollViewModel.scope, null, 0, job, 3);
            return;
         }
      }
   }
}
