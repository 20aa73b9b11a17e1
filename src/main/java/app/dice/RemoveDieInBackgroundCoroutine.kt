package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeDieInBackgroundCoroutine(viewModel: DiceViewModel, lastDie: Int) {
    withContext(Dispatchers.IO) {
        // The pause and the removal both run on the IO dispatcher.
        removeDieCoroutine(viewModel, lastDie)
    }
}
