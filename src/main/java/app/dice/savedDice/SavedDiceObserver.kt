package app.dice.savedDice

import androidx.lifecycle.Observer
import app.databinding.DiceListBinding

/**
 * Shows the bag's image (kind 0) or its name (any other kind) on the saved dice screen.
 */
class SavedDiceObserver(private val binding: DiceListBinding, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Int value leaves the image as it is; a missing name shows as empty text.
        if (kind == 0) {
            (value as? Int)?.let { binding.bagImage.setImageResource(it) }
        } else {
            binding.bagNameText.setText(value as? String ?: "")
        }
    }
}
