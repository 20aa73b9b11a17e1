package app.dice

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rollAllDiceCoroutine(viewModel: DiceViewModel, startOfRollLoop: Int) {
    // Runs rollCount passes; zero or fewer passes roll nothing. Each later pass waits longer.
    for (eachOfMultiplyRollPass in 1..viewModel.rollCount) {
        try {
            // A missing die sets rollResultLive to null.
            viewModel.rollResultLive.value = viewModel.diceLiveData.value?.get(startOfRollLoop)?.let { die ->
                withContext(Dispatchers.IO) {
                    rollDieCoroutine(startOfRollLoop, eachOfMultiplyRollPass, die, viewModel)
                }
            }

            viewModel.diceNames[startOfRollLoop] = viewModel.rollResultLive.value?.label ?: ""
        } catch (ex: Exception) {
            Log.v("DiceRollFragment", "error while rolling all dice", ex)
        }
    }
}
