/*
 * Loads a die by ID through LoadDieCoroutine on the IO dispatcher and posts the result to
 * dieLiveData, which editDieCoroutine later reads and modifies.
 */
package app.dice.editor

import app.dice2.DiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadEditedDieCoroutine(viewModel: DiceEditorViewModel, dieID:Long){
    // The loaded value may be null, and a null is posted as is. A later edit then finds no die and
    // does nothing.
    viewModel.dieLiveData.postValue(
        withContext(Dispatchers.IO, LoadDieCoroutine(viewModel, dieID, null) as suspend CoroutineScope.() -> DiceData?)
    )
}

/**
 * The coroutine Java launches to load the edited die.
 */
class LoadEditedDieCoroutine(private val viewModel: DiceEditorViewModel, private val dieID: Long, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadEditedDieCoroutine(viewModel, dieID)
}
