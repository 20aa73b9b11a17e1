package app.dice

import app.dice2.DiceData

/**
 * Throws NumberFormatException when sides is not an integer.
 */
suspend fun insertItemCoroutine(sides: String, type: String, color: String, viewModel: DiceViewModel) {
    val die = DiceData()
    die.numberOfSides = sides.toInt()
    die.type = type
    die.color = color
    // Zero delay, so the die is saved without waiting.
    viewModel.saveDieDelayed(die, 0)
}
