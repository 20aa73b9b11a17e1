package quarolia

import app.dice2.DiceData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the edited die into dieLiveData.
 */
class InitDieContinuation(
    private val viewModel: NsidedDiceEditorViewModel,
    private val dieId: Long,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext returns to the calling dispatcher before this assignment; setting value
        // requires that to be the main thread.
        viewModel.dieLiveData.value = withContext(Dispatchers.IO, LoadDieContinuation(viewModel, dieId, null) as suspend CoroutineScope.() -> DiceData?)
    }
}

/**
 * Gives the loaded die the entered sides, minimum and step, saves it and posts it to savedDieLiveData.
 */
class EditDieContinuation(
    private val numberOfSides: String,
    private val minValue: String,
    private val step: String,
    private val viewModel: NsidedDiceEditorViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved while no die has been loaded.
        val die = viewModel.dieLiveData.value ?: return
        setFaces(die, numberOfSides, minValue, step)
        withContext(Dispatchers.IO) { viewModel.database.updateDie(die) }
        // postValue may be called from any thread; if posted twice in quick succession, observers
        // see only the latest die.
        viewModel.savedDieLiveData.postValue(die)
    }
}

/**
 * Saves a new n-sided die in the bag bagId (0: on the roll screen) and posts it to savedDieLiveData.
 */
class CreateDieContinuation(
    private val numberOfSides: String,
    private val minValue: String,
    private val step: String,
    private val bagId: Long,
    private val viewModel: NsidedDiceEditorViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The new die starts from DiceData's defaults; only the fields set below differ.
        val die = DiceData()
        setFaces(die, numberOfSides, minValue, step)
        die.insideBagId = bagId
        die.type = "nSided"
        withContext(Dispatchers.IO, InsertDieContinuation(viewModel, die, null) as suspend CoroutineScope.() -> Unit)
        viewModel.savedDieLiveData.postValue(die)
    }
}

/** The entered number of sides (empty: 2), minimum and step (empty: 1) of an n-sided die. */
private fun setFaces(die: DiceData, numberOfSides: String, minValue: String, step: String) {
    die.numberOfSides = NsidedDiceEditorViewModel.parseSides(numberOfSides)
    // Empty, non-numeric or out-of-range text gives 1, while a negative value such as "-3" is kept
    // as -3. The step follows the same rule.
    die.minValue = minValue.toIntOrNull() ?: 1
    die.Step = step.toIntOrNull() ?: 1
}
