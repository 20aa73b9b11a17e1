package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeDieByIdInBackgroundCoroutine(viewModel: DiceViewModel, dieIdToRemove: Long?) {
    // A null id does nothing.
    if (dieIdToRemove != null) {
        withContext(Dispatchers.IO) {
            removeDieByIdCoroutine(viewModel, dieIdToRemove)
        }
    }
}
