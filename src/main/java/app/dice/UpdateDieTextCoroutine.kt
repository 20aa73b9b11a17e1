package app.dice

import app.dice2.DiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateDieTextCoroutine(
    viewModel: DiceViewModel,
    die: DiceData,
    dieIndex: Int,
    diceListChanges: Long
) {
    // The IO work finishes first, then rollResultLive is assigned in the caller's context.
    viewModel.rollResultLive.value = withContext(Dispatchers.IO) {
        dieRollDelayJob(die, dieIndex, viewModel, 1, diceListChanges)
    }
    // A missing value is stored as an empty name so diceNames keeps a string at every index.
    viewModel.diceNames[dieIndex] = viewModel.rollResultLive.value?.label ?: ""
}

/**
 * One roll pass of a die; diceListChanges counts the rolls that asked for it.
 */
suspend fun dieRollDelayJob(
    die: DiceData,
    dieIndex: Int,
    viewModel: DiceViewModel,
    pass: Int,
    diceListChanges: Long
): DieRollResult = rollDieCoroutine(dieIndex, pass, die, viewModel)
