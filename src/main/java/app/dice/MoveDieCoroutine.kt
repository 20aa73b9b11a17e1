package app.dice

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Moves the loose die at fromIndex to toIndex once the dice have scaled out, stores the new order
 * and scales the dice in again.
 */
class MoveDieCoroutine(
    private val viewModel: DiceViewModel,
    private val fromIndex: Int,
    private val toIndex: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dice = viewModel.diceLiveData.value?.toMutableList() ?: return
        // If either index is out of range, the move does nothing.
        if (fromIndex !in dice.indices || toIndex !in dice.indices) return
        // The list was copied before this wait, so changes made during the 300 ms are not seen.
        delay(300)
        // Example: [a, b, c, d] moved from 0 to 2 gives [b, c, a, d].
        dice.add(toIndex, dice.removeAt(fromIndex))
        // Positions count up to -1, so that a die added later (position 0) still comes last.
        dice.forEachIndexed { i, die -> die.positionId = i - dice.size }
        // With four dice the positions are -4, -3, -2 and -1. Every die is written, not just the
        // moved one.
        withContext(Dispatchers.IO) { dice.forEach { viewModel.database.updateDie(it) } }
        // The first value sent is -1, which the scale-in observer turns into entry 0.
        for (i in dice.indices) viewModel.scaleInAfterLive.value = i - 1
    }
}
