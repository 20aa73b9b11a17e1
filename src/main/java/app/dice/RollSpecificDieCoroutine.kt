/*
 * Rolls the die at one index rollCount times, publishing each result and label, and exposes that
 * loop as a suspend function object that takes a scope.
 */
package app.dice

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun rollSpecificDieCoroutine(viewModel: DiceViewModel, dieIndex: Int) {
    // Same pass loop as rolling all dice, for the single die at dieIndex.
    for (pass in 1..viewModel.rollCount) {
        // An exception in one pass is logged inside the loop, so the later passes still run.
        try {
            viewModel.rollResultLive.value = viewModel.diceLiveData.value?.get(dieIndex)?.let { die ->
                withContext(Dispatchers.IO) {
                    // Each pass waits rollDelayMs times the pass number, so with 100 ms passes 1,
                    // 2 and 3 wait 100, 200 and 300 ms.
                    rollDieCoroutine(dieIndex, pass, die, viewModel)
                }
            }

            // Runs after the IO block returns, so the label matches the result just published.
            viewModel.diceNames[dieIndex] = viewModel.rollResultLive.value?.label ?: ""
        } catch (ex: Exception) {
            Log.v("DiceRollFragment", "error while rolling a specific die", ex)
        }
    }
}

/**
 * The coroutine Java launches to roll one die.
 */
class RollSpecificDieCoroutine(private val viewModel: DiceViewModel, private val dieIndex: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rollSpecificDieCoroutine(viewModel, dieIndex)
}
