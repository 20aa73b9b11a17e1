/*
 * Waits 200 ms, then deletes the die with the given id.
 */
package app.dice

import kotlinx.coroutines.delay

suspend fun removeDieByIdCoroutine(viewModel: DiceViewModel, dieIdToRemove: Long) {
    delay(200)
    viewModel.database.removeDieById(dieIdToRemove)
}
