/*
 * Runs a PlayRollSoundJob for the view model on the IO dispatcher and suspends until it finishes.
 */
package app.dice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playRollSoundInBackgroundCoroutine(viewModel: DiceViewModel) {
    withContext(Dispatchers.IO, PlayRollSoundJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
}
