/*
 * Removes the die at a given list position on the IO dispatcher and exposes that call as a suspend
 * function object that takes a scope.
 */
package app.dice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun removeDieInBackgroundCoroutine(viewModel: DiceViewModel, lastDie: Int) {
    // The 200 ms wait and the list lookup both run on IO.
    withContext(Dispatchers.IO) {
        removeDieCoroutine(viewModel, lastDie)
    }
}

/**
 * The coroutine Java launches to remove the last die.
 */
class RemoveDieInBackgroundCoroutine(private val viewModel: DiceViewModel, private val lastDie: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeDieInBackgroundCoroutine(viewModel, lastDie)
}
