/*
 * Deletes a die by id on the IO dispatcher and exposes that call as a suspend function object that
 * takes a scope.
 */
package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun removeDieByIdInBackgroundCoroutine(viewModel: DiceViewModel, dieIdToRemove: Long?) {
    // A null id returns at once, with no delay, no dispatcher switch and no database call.
    if (dieIdToRemove != null) {
        withContext(Dispatchers.IO) {
            removeDieByIdCoroutine(viewModel, dieIdToRemove)
        }
    }
}

/**
 * The coroutine Java launches to remove a die by its id.
 */
class RemoveDieByIdInBackgroundCoroutine(private val viewModel: DiceViewModel, private val dieIdToRemove: Long?, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeDieByIdInBackgroundCoroutine(viewModel, dieIdToRemove)
}
