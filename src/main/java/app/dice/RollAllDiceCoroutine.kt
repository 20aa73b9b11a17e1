/*
 * Rolls the die at dieIndex rollCount times, publishing each pass's result to rollResultLive and
 * its label to diceNames.
 */
package app.dice

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rollAllDiceCoroutine(viewModel: DiceViewModel, dieIndex: Int) {
    for (pass in 1..viewModel.rollCount) {
        try {
            // A missing die sets rollResultLive to null.
            viewModel.rollResultLive.value = viewModel.diceLiveData.value?.get(dieIndex)?.let { die ->
                withContext(Dispatchers.IO) {
                    rollDieCoroutine(dieIndex, pass, die, viewModel)
                }
            }

            // A null result stores an empty label; an exception is logged and the next pass still
            // runs.
            viewModel.diceNames[dieIndex] = viewModel.rollResultLive.value?.label ?: ""
        } catch (ex: Exception) {
            Log.v("DiceRollFragment", "error while rolling all dice", ex)
        }
    }
}
