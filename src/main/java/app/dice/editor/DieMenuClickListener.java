package app.dice.editor;

import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.DiceEditorBaseBinding;
import app.dice.DiceRollToDiceEditorAction;
import app.dice.DiceRollToNSidedDiceEditorAction;
import app.dice.DiceViewModel;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import java.util.HashMap;

/**
 * A listener for a click on a context menu where options are listed.
 * The actions performed depend on the actual context of the fragment.
 * @param target The fragments ViewModel which can provide the required data
 * @param data Additional data to define the context this listener should be used in
 * @param modeNr Declares what exactly the menu clicks are supposed to be:
 *      - 0/1: A menu in the dice editor view which allow the user to change the color of the dice lashes
 *      - any other: A menu in the dice roll view which provide the user to choose a new die to roll with
 * @property onMenuItemClick Provides a reaction to what each menu option means to the storage of the respective ViewModel
 */
public final class DieMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int modeNr;
    public final AndroidViewModel target;
    public final Object data;

    public DieMenuClickListener(AndroidViewModel target, Object data, int modeNr) {
        this.modeNr = modeNr;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem itemClicked) {
        // Modes 0 and 1 behave the same; any other value takes the dice roll branch, so a wrong
        // mode gives a ClassCastException on target or data.
        switch (modeNr) {
            case 0:
            case 1: {
                // In editor mode target must be a DiceEditorViewModel and data a
                // DiceEditorBaseBinding.
                DiceEditorViewModel viewModel = (DiceEditorViewModel) target;
                DiceEditorBaseBinding binding = (DiceEditorBaseBinding) data;
                int itemId = itemClicked.getItemId();
                ImageView previewCube = binding.previewCube;
                // Each color choice sets both the stored color string and the matching lashes
                // drawable; they must change together or the saved color and the preview disagree.
                switch (itemId) {
                    case R.id.change_color_red:
                        viewModel.color = "red";
                        previewCube.setImageResource(R.drawable.d6_3d_rot);
                        return true;
                    case R.id.change_color_yellow:
                        viewModel.color = "yellow";
                        previewCube.setImageResource(R.drawable.d6_3d_gelb);
                        return true;
                    case R.id.change_color_green:
                        viewModel.color = "green";
                        previewCube.setImageResource(R.drawable.d6_3d_green);
                        return true;
                    case R.id.change_color_blue:
                        viewModel.color = "blue";
                        previewCube.setImageResource(R.drawable.d6_3d_blue);
                        return true;
                    case R.id.change_color_white:
                        viewModel.color = "white";
                        previewCube.setImageResource(R.drawable.d6_3d_white);
                        return true;
                    case R.id.change_color_black:
                        viewModel.color = "black";
                        previewCube.setImageResource(R.drawable.d6_3d_black);
                        return true;
                    // Unknown items are still reported as handled, so the click is consumed and no
                    // other handler runs.
                    default:
                        return true;
                }
            }
            default: {
                // In roll mode target must be a DiceViewModel and data a DiceRollFragment.
                DiceViewModel viewModel = (DiceViewModel) target;
                DiceRollFragment fragment = (DiceRollFragment) data;
                int itemId = itemClicked.getItemId();
                switch (itemId) {
                    // Standard dice roll with their side count as a string; d6c reuses "6" with
                    // the "colored" style.
                    case R.id.d4:
                        viewModel.addDie("4", "default");
                        return true;
                    case R.id.d6:
                        viewModel.addDie("6", "default");
                        return true;
                    case R.id.d8:
                        viewModel.addDie("8", "default");
                        return true;
                    case R.id.d10:
                        viewModel.addDie("10", "default");
                        return true;
                    case R.id.d6c:
                        viewModel.addDie("6", "colored");
                        return true;
                    // Opening an editor from the roll view always means creating a die: editDie
                    // false and IDs 0, the same defaults DiceEditorArgs uses when keys are
                    // missing.
                    case R.id.d6emoji: {
                        DiceRollToDiceEditorAction action = new DiceRollToDiceEditorAction();
                        HashMap arguments = action.arguments;
                        arguments.put("dieID", 0L);
                        arguments.put("editDie", Boolean.FALSE);
                        arguments.put("bagID", 0L);
                        NavHostFragment.findNavController(fragment).navigate(action);
                        return true;
                    }
                    case R.id.d12:
                        viewModel.addDie("12", "default");
                        return true;
                    case R.id.d20:
                        viewModel.addDie("20", "default");
                        return true;
                    case R.id.dn: {
                        DiceRollToNSidedDiceEditorAction action = new DiceRollToNSidedDiceEditorAction();
                        HashMap arguments = action.arguments;
                        arguments.put("dieID", 0L);
                        arguments.put("editDie", Boolean.FALSE);
                        arguments.put("bagID", 0L);
                        NavHostFragment.findNavController(fragment).navigate(action);
                        return true;
                    }
                    default:
                        return true;
                }
            }
        }
    }
}
