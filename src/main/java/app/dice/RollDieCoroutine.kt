package app.dice

import app.dice2.DiceData
import kotlinx.coroutines.delay

suspend fun rollDieCoroutine(
        indexToRoll: Int,
        pass: Int,
        die: DiceData,
        viewModel: DiceViewModel
): DieRollResult {
    val rolledDie = DieRollResult(die, indexToRoll, viewModel.theme)
    // The wait grows with pass, e.g. rollDelayMs 100 and multiplier 3 wait 300 ms; the
    // result is built before the wait.
    delay(viewModel.rollDelayMs * pass.toLong())
    return rolledDie
}
