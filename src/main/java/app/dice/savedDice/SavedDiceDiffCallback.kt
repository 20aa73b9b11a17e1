/*
 * Diffs a bag's dice for ListAdapter: rows are the same die when their dieId matches, and
 * unchanged when the dice are equal.
 */
package app.dice.savedDice

import androidx.recyclerview.widget.DiffUtil
import app.dice2.DiceData

class SavedDiceDiffCallback : DiffUtil.ItemCallback<DiceData>() {
    override fun areItemsTheSame(oldItem: DiceData, newItem: DiceData) = oldItem.dieId == newItem.dieId

    override fun areContentsTheSame(oldItem: DiceData, newItem: DiceData) = oldItem == newItem
}
