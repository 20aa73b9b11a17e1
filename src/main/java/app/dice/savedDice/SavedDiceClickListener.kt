package app.dice.savedDice

import android.view.View
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment

/**
 * Kind 0, the bag image: puts the bag's dice on the roll screen. Any other kind adds a bag.
 */
class SavedDiceClickListener(
    private val fragment: SavedDiceFragment,
    private val viewModel: SavedDiceViewModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click acts anew: repeated taps on the bag image reload its dice, and repeated taps
        // of any other kind add more bags.
        if (kind == 0) viewModel.loadBag() else viewModel.addBag()
    }
}
