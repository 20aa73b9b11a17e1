/*
 * Waits the given number of milliseconds, then adds the new die to the database.
 */
package app.dice

import app.dice2.DiceData
import kotlinx.coroutines.delay

suspend fun addDieAfterDelayCoroutine(
    delay: Long,
    newDie: DiceData,
    viewModel: DiceViewModel
) {
    delay(delay)
    viewModel.database.addDie(newDie)
}
