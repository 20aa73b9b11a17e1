package app.dice

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun rollSpecificDieCoroutine(viewModel: DiceViewModel, specificStartOfRollLoop: Int) {
    // Same pass loop as rolling all dice, for the single die at specificStartOfRollLoop.
    for (eachOfMultiplyRollPass in 1..viewModel.rollCount) {
        try {
            viewModel.rollResultLive.value = viewModel.diceLiveData.value?.get(specificStartOfRollLoop)?.let { die ->
                withContext(Dispatchers.IO) {
                    rollDieCoroutine(specificStartOfRollLoop, eachOfMultiplyRollPass, die, viewModel)
                }
            }

            viewModel.diceNames[specificStartOfRollLoop] = viewModel.rollResultLive.value?.label ?: ""
        } catch (ex: Exception) {
            Log.v("DiceRollFragment", "error while rolling a specific die", ex)
        }
    }
}

/**
 * The coroutine Java launches to roll one die.
 */
class RollSpecificDieCoroutine(private val viewModel: DiceViewModel, private val specificStartOfRollLoop: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rollSpecificDieCoroutine(viewModel, specificStartOfRollLoop)
}
