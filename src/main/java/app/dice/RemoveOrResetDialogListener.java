/*
 * Handles the confirm button of a dialog that either removes the last die or clears all dice.
 * Action 0 unlocks the last die, signals its scale-out and removes it in the background. Any other
 * action id scales out every die, unlocks all lock entries and clears the dice in the background.
 * Both paths update the view model's LiveData synchronously before launching the coroutine in the
 * view model's scope.
 */
package app.dice;

import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import java.util.List;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

public final class RemoveOrResetDialogListener implements DialogInterface.OnClickListener {
   /**
    * 0 selects remove-last; every other value selects clear-all.
    */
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
            LiveData diceLiveData = diceRollViewModel.diceLiveData;
            try {
               List list = (List) diceLiveData.getValue();
               // A null or empty list removes nothing.
               if (list != null && !list.isEmpty()) {
                  List currentList = (List) diceLiveData.getValue();
                  int lastIndex;
                  if (currentList != null) {
                     // The last index is size - 1. For example, three dice give index 2.
                     lastIndex = CollectionsKt.getLastIndex(currentList);
                  } else {
                     lastIndex = 0;
                  }
                  // lastIndex also indexes diceLocked. If there are more dice than lock entries,
                  // this throws, and the catch below only logs it.
                  diceRollViewModel.diceLocked[lastIndex].setValue(Boolean.FALSE);
                  diceRollViewModel.scaleOutLive.setValue(lastIndex);
                  BuildersKt.launch(diceRollViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveDieInBackgroundCoroutine(diceRollViewModel, lastIndex, null));
               }
            } catch (Exception e) {
               // Any exception in the remove path is only logged, and the dialog click returns
               // normally.
               Log.v("DiceRollFragment", " in removelastdie() index out of bound exception?", e);
            }
            return;
         }
         default: {
            int ZERO = DiceRollFragment.ZERO;
            List list = diceRollViewModel.diceLiveData.getValue();
            if (list != null) {
               int i = 0;
               // Notifies scaleOutLive once per index from 0 to size - 1. A null list skips this.
               for (Object die : list) {
                  int next = i + 1;
                  if (i < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  diceRollViewModel.scaleOutLive.setValue(i);
                  i = next;
               }
            }

            MutableLiveData[] diceLocked = diceRollViewModel.diceLocked;
            // Every lock entry is cleared, even entries past the current number of dice.
            for (MutableLiveData it : diceLocked) {
               it.setValue(Boolean.FALSE);
            }

            ClearDiceInBackgroundCoroutine job = new ClearDiceInBackgroundCoroutine(diceRollViewModel, null);
            // Launched after the LiveData updates above, so observers are notified before the
            // clear runs.
            BuildersKt.launch(diceRollViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            return;
         }
      }
   }
}
