package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the whole speak sequence, including its 1.5 second wait, onto the IO dispatcher.
 */
suspend fun speakDiceTaskCoroutine(viewModel: DiceViewModel) {
                withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                    speakDiceCoroutine(viewModel)
                }
}

/**
 * The coroutine Java launches to speak the result.
 */
class SpeakDiceTaskCoroutine(private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = speakDiceTaskCoroutine(viewModel)
}
