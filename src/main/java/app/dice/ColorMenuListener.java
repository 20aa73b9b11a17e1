/*
 * Applies the chosen color to the die at dieIndex by passing setDieColor a numeric string. The
 * numbers match the image variants that DieRollResult derives from color names; for example, red
 * gives 7 both here and there. Unknown items change nothing but are still reported as handled.
 */
package app.dice;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;

/** Handles the item clicks of the die color popup menu. */
public final class ColorMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DiceViewModel viewModel;
    public final int dieIndex;

    public ColorMenuListener(DiceViewModel viewModel, int dieIndex) {
        this.viewModel = viewModel;
        this.dieIndex = dieIndex;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int index = dieIndex;
        switch (item.getItemId()) {
            case R.id.change_color_white: viewModel.setDieColor(index, "3"); return true;
            case R.id.change_color_blue: viewModel.setDieColor(index, "6"); return true;
            case R.id.change_color_yellow: viewModel.setDieColor(index, "4"); return true;
            case R.id.change_color_green: viewModel.setDieColor(index, "5"); return true;
            case R.id.change_color_red: viewModel.setDieColor(index, "7"); return true;
            case R.id.change_color_black: viewModel.setDieColor(index, "11"); return true;
            default: return true;
        }
    }
}
