/*
 * Runs the dice-clearing step on the IO dispatcher and exposes that call as a suspend function
 * object that takes a scope.
 */
package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun clearDiceInBackgroundCoroutine(viewModel: DiceViewModel) {
    withContext(Dispatchers.IO) {
        clearDiceCoroutine(viewModel)
    }
}

/**
 * The coroutine Java launches to remove all loose dice.
 */
class ClearDiceInBackgroundCoroutine(private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only viewModel is used.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearDiceInBackgroundCoroutine(viewModel)
}
