/*
 * Serves two click roles from one class, and the int kind fixes what owner and argument must be.
 * Kind 0 rolls every die through the view model and then logs an analytics event. Any other kind
 * opens the die editor for the current bag.
 */
package app.dice;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import app.mainui.DiceEditorListener;
import androidx.navigation.fragment.NavHostFragment;

import app.dice.savedDice.SavedDiceArguments;

public final class DiceClickListener implements View.OnClickListener {
    /**
     * Only 0 is told apart, so every other value takes the editor branch; owner and argument must
     * match that branch's casts or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DiceClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: roll button; otherwise open the editor for a new die in the saved bag
        switch (this.kind) {
            case 0:
                DiceViewModel diceRollViewModel = (DiceViewModel) this.owner;
                DiceEditorListener listener = (DiceEditorListener) this.argument;
                diceRollViewModel.rollAllDice();
                // The listener is cast to MainActivity to reach its analytics instance, so any
                // other DiceEditorListener fails here, after the dice have already been rolled.
                FirebaseAnalytics firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
                Bundle bundle = new Bundle();
                bundle.putString("all_dice_rolled", "roll_button");
                firebaseAnalytics.logEvent("all_dice_rolled", bundle);
                return;
            default:
                SavedDiceArguments arguments = (SavedDiceArguments) this.owner;
                SavedDiceFragment fragment = (SavedDiceFragment) this.argument;
                DiceRollToDiceEditorAction action = new DiceRollToDiceEditorAction();
                // Die ID 0 with editDie false: the editor makes a new die in this bag.
                action.arguments.put("dieID", 0L);
                action.arguments.put("editDie", Boolean.FALSE);
                action.arguments.put("bagID", arguments.getBagID());
                NavHostFragment.findNavController(fragment).navigate(action);
                return;
        }
    }
}
