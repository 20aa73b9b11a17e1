package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the dice reset on the IO dispatcher; the caller suspends until it finishes.
 */
suspend fun launchBackgroundCoroutine(viewModel: DiceViewModel) {
            withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                viewModel.playRollSound()
            }
}

/**
 * The coroutine Java launches for the roll sound.
 */
class LaunchBackgroundCoroutine(private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchBackgroundCoroutine(viewModel)
}
