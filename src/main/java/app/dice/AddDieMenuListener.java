/*
 * Turns a choice from the side-count popup into a change to one die, found by its position in the
 * view model's dice list. Fixed side counts and the colored six-sided die are applied in place
 * through changeDie. The n-sided and emoji choices instead open the matching editor for that die's
 * stored id. Every item, known or not, reports the click as handled.
 */
package app.dice;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import androidx.navigation.fragment.NavHostFragment;


/** Handles the item clicks of the "add a die" popup menu. */
public final class AddDieMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DiceViewModel viewModel;
    /**
     * Position in diceLiveData's list. The same index is read for the die id and passed to
     * changeDie, so it must still point at the intended die when the item is clicked.
     */
    public final int dieIndex;
    public final DiceRollFragment fragment;

    public AddDieMenuListener(DiceViewModel viewModel, int dieIndex, DiceRollFragment fragment) {
        this.viewModel = viewModel;
        this.dieIndex = dieIndex;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        var diceRollViewModel = viewModel;
        var diceLiveData = diceRollViewModel.diceLiveData;
        var index = dieIndex;

        switch (item.getItemId()) {

            case R.id.dn:
                try {
                    // Reads the die at index. An index past the end of the list throws; the catch
                    // below logs it, and the click is then consumed with no navigation.
                    var anyDie = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                    var idOfDie = anyDie == null ? null : anyDie.dieId;
                    // A null list, a null die or a null id skips navigation without any message.
                    if (idOfDie != null) {
                        var action = new DiceRollToNSidedDiceEditorAction();
                        var dieForId = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                        // The editor gets the die's id, editDie true and bagID 0. The list is read
                        // a second time here, and a null die at this point would send 0 as the id.
                        action.arguments.put("dieID", dieForId == null ? 0L : dieForId.dieId);
                        action.arguments.put("editDie", true);
                        action.arguments.put("bagID", 0L);

                        NavHostFragment.findNavController(fragment).navigate(action);
                    }
                } catch (Exception e) {
                    Log.e("DiceRollFragment", "Fehler als der W\u00fcrfel zum n-W\u00fcrfel geandert werden sollte", e);
                }
                return true;

            case R.id.d4:
                // Fixed side counts go to changeDie for the same index, with the count as a string
                // and type "default".
                diceRollViewModel.changeDie(index, "4", "default");
                return true;

            case R.id.d6:
                diceRollViewModel.changeDie(index, "6", "default");
                return true;

            case R.id.d6c:
                // Same six sides as d6 but with type colored, which DieRollResult turns into a
                // color name instead of a number.
                diceRollViewModel.changeDie(index, "6", "colored");
                return true;

            case R.id.d6emoji:
                // Mirrors the n-sided case, with the same checks and arguments, but navigates with
                // DiceRollToDiceEditorAction.
                try {
                    var anyDie = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                    var idOfDie = anyDie == null ? null : anyDie.dieId;
                    if (idOfDie != null) {
                        var action = new DiceRollToDiceEditorAction();
                        var dieForId = diceLiveData.getValue() == null ? null : diceLiveData.getValue().get(index);
                        action.arguments.put("dieID", dieForId == null ? 0L : dieForId.dieId);
                        action.arguments.put("editDie", true);
                        action.arguments.put("bagID", 0L);

                        NavHostFragment.findNavController(fragment).navigate(action);
                    }
                } catch (Exception e) {
                    Log.e("DiceRollFragment", "Fehler als der W\u00fcrfel zum Emoji-W\u00fcrfel geandert werden sollte", e);
                }
                return true;

            case R.id.d10:
                diceRollViewModel.changeDie(index, "10", "default");
                return true;

            case R.id.d12:
                diceRollViewModel.changeDie(index, "12", "default");
                return true;

            case R.id.d20:
                diceRollViewModel.changeDie(index, "20", "default");
                return true;

            case R.id.d8:
                diceRollViewModel.changeDie(index, "8", "default");
                return true;

            default:
                // Unknown items are still reported as handled.
                return true;
        }
    }
}
