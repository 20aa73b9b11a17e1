package app.dice

import app.dice2.DiceData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a copy of the loose die at index after the last die.
 */
class DuplicateDieCoroutine(
    private val viewModel: DiceViewModel,
    private val index: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the list is not loaded or the index is out of range, nothing is saved.
        val die = viewModel.diceLiveData.value?.getOrNull(index) ?: return
        // The copy goes into the same bag as the original.
        val copy = copyOfDie(die, die.insideBagId)
        viewModel.saveDieDelayed(copy, 0)
    }
}

/**
 * A new die (no id yet) with the sides, type and looks of die, in the bag bagId (0: on the roll screen).
 */
fun copyOfDie(die: DiceData, bagId: Long) = DiceData().also {
    // positionId and the id are not copied.
    it.insideBagId = bagId
    it.name = die.name
    it.color = die.color
    it.side1 = die.side1
    it.side2 = die.side2
    it.side3 = die.side3
    it.side4 = die.side4
    it.side5 = die.side5
    it.side6 = die.side6
    it.numberOfSides = die.numberOfSides
    it.type = die.type
    it.minValue = die.minValue
    it.Step = die.Step
    it.uriSide1 = die.uriSide1
    it.uriSide2 = die.uriSide2
    it.uriSide3 = die.uriSide3
    it.uriSide4 = die.uriSide4
    it.uriSide5 = die.uriSide5
    it.uriSide6 = die.uriSide6
}
