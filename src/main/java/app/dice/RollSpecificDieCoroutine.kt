package app.dice

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rollSpecificDieCoroutine(viewModel: DiceViewModel, specificStartOfRollLoop: Int) {
    // Same pass loop as rolling all dice, for the single die at specificStartOfRollLoop.
    for (eachOfMultiplyRollPass in 1..viewModel.rollCount) {
        try {
            viewModel.bagNameLive.value = viewModel.diceLiveData.value?.get(specificStartOfRollLoop)?.let { die ->
                withContext(Dispatchers.IO) {
                    rollDieCoroutine(specificStartOfRollLoop, eachOfMultiplyRollPass, die, viewModel)
                }
            }

            viewModel.diceNames[specificStartOfRollLoop] = viewModel.bagNameLive.value?.value ?: ""
        } catch (ex: Exception) {
            Log.v("DiceRollFragment", "error while rolling a specific die", ex)
        }
    }
}
