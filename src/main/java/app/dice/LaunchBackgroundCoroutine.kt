package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the dice reset on the IO dispatcher; the caller suspends until it finishes.
 */
suspend fun launchBackgroundCoroutine(viewModel: DiceViewModel) {
            withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                viewModel.resetDice()
            }
}
