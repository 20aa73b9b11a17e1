/*
 * Handles a choice from one die's row menu, always for the die at dieIndex in the view model's
 * list. Removal goes through a dialog whose yes button hands the index to
 * RemoveDieConfirmListener. Changing sides or color opens a second popup, anchored to the same
 * view, whose clicks go to AddDieMenuListener or ColorMenuListener with the same index.
 * Duplication works through the view model, and the two editor choices navigate directly. Every
 * item, handled or not, returns true.
 */
package app.dice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.navigation.fragment.NavHostFragment;


/** Handles the item clicks of a die's overflow popup menu. */
public final class DieRowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DiceViewModel viewModel;
    public final int dieIndex;
    public final DiceRollFragment fragment;
    /**
     * View the nested sides and color popups are attached to, so they open where this menu did.
     */
    public final View anchorView;

    public DieRowMenuListener(DiceViewModel viewModel, int dieIndex, DiceRollFragment fragment, View anchorView) {
        this.viewModel = viewModel;
        this.dieIndex = dieIndex;
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        var diceRollViewModel = viewModel;
        var diceLiveData = diceRollViewModel.diceLiveData;
        var index = dieIndex;
        var anchor = anchorView;

        switch (item.getItemId()) {

            case R.id.remove_die:
                var activity = fragment.getActivity();
                Dialog alertDialog;
                // The dialog needs an attached activity; without one the choice is consumed and
                // nothing happens.
                if (activity != null) {
                    var builder = new AlertDialog.Builder(activity);
                    builder.setTitle(fragment.getString(R.string.delete_dialog_title));
                    builder.setMessage(fragment.getString(R.string.remove_specific_die_question));
                    // The index is fixed when the dialog is built, and the die is removed only
                    // when the user confirms.
                    var confirmButtonListener = new RemoveDieConfirmListener(diceRollViewModel, index);
                    builder.setPositiveButton(R.string.confirm_yes, confirmButtonListener);
                    var cancelButtonListener = new NoOpDialogListener(2);
                    builder.setNegativeButton(R.string.confirm_no, cancelButtonListener);
                    // create and show the alert dialog
                    alertDialog = builder.create();
                } else {
                    alertDialog = null;
                }
                if (alertDialog != null) {
                    alertDialog.show();
                }
                return true;

            case R.id.change_NumSides:
                // Reuses the add-die menu, but its AddDieMenuListener calls changeDie for this
                // index instead of adding a die.
                PopupMenu sidesPopup = new PopupMenu(fragment.getActivity(), anchor);

                var sidesInflater = sidesPopup.getMenuInflater();
                sidesInflater.inflate(R.menu.add_dice_menu, sidesPopup.getMenu());

                try {

                    // Same reflection as for the other popups: it forces item icons through the
                    // private mPopup helper, logs any failure, and shows the menu either way.
                    var sidesField = PopupMenu.class.getDeclaredField("mPopup");
                    sidesField.setAccessible(true);
                    var sidesPopupHelper = sidesField.get(sidesPopup);
                    var setForceSidesIcons = sidesPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                    setForceSidesIcons.invoke(sidesPopupHelper, true);
                } catch (Exception e) {
                    Log.e("FirstFragment", "Error showing menu icons.", e);
                } finally {
                    sidesPopup.show();
                }
                var sidesItemListener = new AddDieMenuListener(diceRollViewModel, index, fragment);
                sidesPopup.setOnMenuItemClickListener(sidesItemListener);
                return true;

            case R.id.change_color:
                PopupMenu colorPopup = new PopupMenu(fragment.getActivity(), anchor);

                var inflater = colorPopup.getMenuInflater();
                inflater.inflate(R.menu.change_color_menu, colorPopup.getMenu());

                try {

                    // Icons are forced the same way; any failure is logged, and the finally block
                    // still shows the color menu.
                    var field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    var menuPopupHelper = field.get(colorPopup);
                    var setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                } catch (Exception e) {
                    Log.e("FirstFragment", "Error showing menu icons.", e);
                } finally {
                    colorPopup.show();
                }
                var colorItemListener = new ColorMenuListener(diceRollViewModel, index);
                colorPopup.setOnMenuItemClickListener(colorItemListener);
                return true;

            case R.id.duplicate_die:
                // return if more than 11 dice are already on the screen
                if (diceRollViewModel.diceLiveData.getValue() != null
                        && diceRollViewModel.diceLiveData.getValue().size() > 11) {
                    return true;
                }

                // remember the index of the last die before the duplicate is added
                diceRollViewModel.scaleInAfterLive.setValue(diceRollViewModel.diceLiveData.getValue() != null ? CollectionsKt.getLastIndex(diceRollViewModel.diceLiveData.getValue()) : null);

                // getLastIndex above stores size minus one, for example 2 for three dice, or null
                // when there is no list. The copy is then made in a coroutine on the view model's
                // scope, scheduled at once with the default start mode, and this method returns
                // without waiting for it.
                BuildersKt.launch(diceRollViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateDieCoroutine(diceRollViewModel, index, null));
                return true;

            case R.id.edit_emoji:
                try {
                    // An out-of-range index throws and is logged by the catch, and a null id skips
                    // navigation; either way the choice is consumed.
                    var anyDie = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                    var idOfDie = anyDie == null ? null : anyDie.dieId;
                    if (idOfDie != null) {
                        var action = new DiceRollToDiceEditorAction();
                        var dieForId = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                        // Opens the editor for this die's id with editDie true and bagID 0, the
                        // same arguments AddDieMenuListener sends for its emoji choice.
                        action.arguments.put("dieID", dieForId == null ? 0L : dieForId.dieId);
                        action.arguments.put("editDie", true);
                        action.arguments.put("bagID", 0L);
                        NavHostFragment.findNavController(fragment).navigate(action);
                    }
                } catch (Exception e) {
                    Log.e("DiceRollFragment", "Fehler als der W\u00fcrfel zum Emoji-W\u00fcrfel geandert werden sollte", e);
                }
                return true;

            case R.id.edit_dn:
                try {
                    var anyDie = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                    var idOfDie = anyDie == null ? null : anyDie.dieId;
                    if (idOfDie != null) {
                        // Same arguments and checks as for the emoji editor, but through
                        // DiceRollToNSidedDiceEditorAction.
                        var action = new DiceRollToNSidedDiceEditorAction();
                        var dieForId = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                        action.arguments.put("dieID", dieForId == null ? 0L : dieForId.dieId);
                        action.arguments.put("editDie", true);
                        action.arguments.put("bagID", 0L);

                        NavHostFragment.findNavController(fragment).navigate(action);
                    }
                } catch (Exception e) {
                    Log.e("DiceRollFragment", "Fehler als der W\u00fcrfel zum n-W\u00fcrfel geandert werden sollte", e);
                }
                return true;

            default:
                // Unknown items are consumed too.
                return true;
        }
    }
}
