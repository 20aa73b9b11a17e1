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
        val die = viewModel.diceLiveData.value?.getOrNull(index) ?: return
        val copy = DiceData()
        copy.name = die.name
        copy.color = die.color
        copy.side1 = die.side1
        copy.side2 = die.side2
        copy.side3 = die.side3
        copy.side4 = die.side4
        copy.side5 = die.side5
        copy.side6 = die.side6
        copy.numberOfSides = die.numberOfSides
        copy.type = die.type
        copy.minValue = die.minValue
        copy.Step = die.Step
        copy.uriSide1 = die.uriSide1
        copy.uriSide2 = die.uriSide2
        copy.uriSide3 = die.uriSide3
        copy.uriSide4 = die.uriSide4
        copy.uriSide5 = die.uriSide5
        copy.uriSide6 = die.uriSide6
        viewModel.saveDieDelayed(copy, 0)
    }
}
