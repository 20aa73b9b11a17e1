package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearDiceInBackgroundCoroutine(viewModel: DiceViewModel) {
    // The pause and the clear both run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        clearDiceCoroutine(viewModel)
    }
}
