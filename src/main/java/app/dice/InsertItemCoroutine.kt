package app.dice

import app.dice2.DiceData

/**
 * Throws NumberFormatException when sides is not an integer; the color passes through a_2.F before
 * saving.
 */
suspend fun insertItemCoroutine(sides: String, typen: String, colorname: String, viewModel: DiceViewModel) {
    val d = DiceData()
    d.numberOfSides = sides.toInt()
    d.type = typen
    d.color = colorname
    // Zero delay, so the die is saved without waiting.
    val time2 = 0L
    viewModel.saveDieDelayed( d, time2)
}
