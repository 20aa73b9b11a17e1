package app.dice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rollAllDiceInBackgroundCoroutine(viewModel: DiceViewModel) {
    withContext(Dispatchers.IO, ResetDiceCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
}
