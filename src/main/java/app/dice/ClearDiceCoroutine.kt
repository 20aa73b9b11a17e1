/*
 * Waits 200 ms, then clears all dice from the database.
 */
package app.dice

import kotlinx.coroutines.delay

suspend fun clearDiceCoroutine(viewModel: DiceViewModel) {
    delay(200)
    viewModel.database.clearDice()
}
