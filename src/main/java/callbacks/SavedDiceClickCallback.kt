package callbacks

import app.dice2.DiceData

/**
 * What a click on a die of a bag's list does.
 */
class SavedDiceClickCallback(private val clickListener: (die: DiceData) -> Unit) {
    /**
     * Wraps a lambda so the adapter can hold three different click actions of one type.
     */
    fun onClick(die: DiceData) = clickListener(die)
}
