package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the roll sound on the IO dispatcher; the caller suspends until it finishes.
 */
suspend fun playRollSoundCoroutine(viewModel: DiceViewModel) {
            withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                // MediaPlayer.start returns once playback begins, so this does not wait for the
                // sound to end.
                viewModel.playRollSound()
            }
}

/**
 * The coroutine Java launches for the roll sound.
 */
class PlayRollSoundCoroutine(private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards to playRollSoundCoroutine with the stored view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = playRollSoundCoroutine(viewModel)
}
