package app.dice.editor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;

import app.databinding.DiceEditorBaseBinding;
import app.mainui.DiceEditorListener;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener that saves the currently displayed dice in the database.
 * @param arguments the Arguments of the current Dice Editor Fragment, containing meta Data like the die ID and the bag ID
 * @param diceEditorViewModel the current view model holding the database.
 * @param binding The App Views to access the edit text fields from where the text has to be taken from.
 * @param uriArray the array which holds the paths to the pictures the user wants to save as a emoji dice.
 * @property onClick Saves the manually entered data which is shown in the respective edit text fields as a emoji dice in the database.
 *      Via the meta data coded in the arguments the method decides which of the two ways of
 *      saving the Dice to the database applies:
 *      via changing the existing die in the database,
 *      or via creating a new die under the currently open bag.
 */
public final class SaveDieClickListener implements View.OnClickListener {
    /**
     * These references are held for the listener's lifetime; uriArray is the editor's live array,
     * so later photo changes are seen on the next click.
     */
    public final DiceEditorArgs arguments;
    public final DiceEditorFragment diceEditorFragment;
    public final DiceEditorViewModel diceEditorViewModel;
    public final DiceEditorBaseBinding binding;
    public final Uri[] uriArray;

    public SaveDieClickListener(
            DiceEditorArgs arguments,
            DiceEditorFragment diceEditorFragment,
            DiceEditorViewModel diceEditorViewModel,
            DiceEditorBaseBinding binding,
            Uri[] uriArray) {
        this.arguments = arguments;
        this.diceEditorFragment = diceEditorFragment;
        this.diceEditorViewModel = diceEditorViewModel;
        this.binding = binding;
        this.uriArray = uriArray;
    }

    @Override
    public final void onClick(View view) {
        //Get the editor Die Edit flag
        boolean editDie = arguments.getEditDie();
        //NAME: The Name is temporarily "new Die"
        String tempName = "new Die";
        //Depending on whether the current Die is a new die or an already existing die
        if (editDie) {
            /* Edit already existing Die in Database*/
            DiceEditorListener diceEditorListener = diceEditorFragment.eventListener;
            //Get the editor die id from navigation
            long editorDieId = arguments.getDieID();
            // The cast assumes the fragment's listener is always MainActivity; any other host
            // throws ClassCastException here.
            FirebaseAnalytics analytics = ((MainActivity) diceEditorListener).firebaseAnalytics;
            //Save ID of the edited emoji dice to google analytics
            Bundle bundle = new Bundle();
            // The event carries the edited die's ID, so a die with ID 7 is logged as "die_ID_7".
            bundle.putString("emoji_die_edited", "die_ID_" + editorDieId);
            analytics.logEvent("emoji_die_edited", bundle);

            //Get the manually entered text with these side constant cause this order will be later
            //used directly to save the Die into the database.
            String side1 = binding.side1Text.getText().toString();
            String side2 = binding.side2Text.getText().toString();
            String side3 = binding.side3Text.getText().toString();
            String side4 = binding.side4Text.getText().toString();
            String side5 = binding.side5Text.getText().toString();
            String side6 = binding.side6Text.getText().toString();
            //updates the die in the database
            BuildersKt.launch(diceEditorViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditDieCoroutine(
                    diceEditorViewModel,
                    diceEditorViewModel.dieLiveData.getValue() != null ? diceEditorViewModel.dieLiveData.getValue().name : tempName,
                    side1,
                    side2,
                    side3,
                    side4,
                    side5,
                    side6,
                    uriArray,
                    null));
        } else {
            /* Current Die is a new Die: Save the new Die on the current Bag in database.*/
            DiceEditorListener diceEditorListener = diceEditorFragment.eventListener;
            FirebaseAnalytics analytics = ((MainActivity) diceEditorListener).firebaseAnalytics;
            //Save the creation of an emoji dice to google analytics
            Bundle bundle = new Bundle();
            bundle.putString("emoji_die_created", "new_die");
            analytics.logEvent("emoji_die_created", bundle);

            String side1 = binding.side1Text.getText().toString();
            String side2 = binding.side2Text.getText().toString();
            String side3 = binding.side3Text.getText().toString();
            String side4 = binding.side4Text.getText().toString();
            String side5 = binding.side5Text.getText().toString();
            String side6 = binding.side6Text.getText().toString();
            //Get the editor bag id from navigation
            long bagId = arguments.getBagID();
            //saves the new Die under the current Bag
            BuildersKt.launch(diceEditorViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveNewDieCoroutine(
                    bagId,
                    diceEditorViewModel,
                    side1,
                    side2,
                    side3,
                    side4,
                    side5,
                    side6,
                    uriArray,
                    null));
        }
    }
}
