/*
 * Renames the saved dice screen's bag: the new name is set on the bag object held in bagData, then
 * written back through save on the IO dispatcher.
 */
package saved

import app.dice.savedDice.SavedDiceViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives the bag of the saved dice screen a new name.
 */
class RenameBagCoroutine(
    private val viewModel: SavedDiceViewModel,
    private val newBagName: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no bag loaded yet, nothing is renamed or saved.
        val bag = viewModel.bagData.value ?: return
        bag.name = newBagName
        withContext(Dispatchers.IO) { viewModel.database.save(bag) }
    }
}
