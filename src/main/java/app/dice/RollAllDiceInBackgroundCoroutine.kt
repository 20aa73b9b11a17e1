package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rollAllDiceInBackgroundCoroutine(viewModel: DiceViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.resetDice()
    }
}
