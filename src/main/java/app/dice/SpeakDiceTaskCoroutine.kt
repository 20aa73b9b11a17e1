package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the whole speak sequence, including its 1.5 second wait, onto the IO dispatcher.
 */
suspend fun speakDiceTaskCoroutine(viewModel: DiceViewModel) {
                withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                    speakDiceCoroutine(viewModel)
                }
}
