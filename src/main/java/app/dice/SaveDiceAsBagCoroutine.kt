package app.dice

import app.dice2.DiceBagData
import app.dice2.DiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies every die shown in diceLiveData into the bag returned by saveNewBag; returns early if
 * no dice are loaded.
 */
suspend fun saveDiceAsBagCoroutine(name: String, viewModel: DiceViewModel) {
    // The constructor's name and colour are replaced on the next two lines.
    val newBag = DiceBagData(0, "new bag", "brown" )
    newBag.name = name
    newBag.color = "brown"
    // Waits for the bag from the background thread; its id is given to the copied dice
    val bag: DiceBagData? = withContext(Dispatchers.IO) {
        // This wrapper also moves the insertBag call in saveNewBag off the main thread.
        viewModel.saveNewBag(newBag)
    }
    // The list is read after the bag is saved, so it holds the dice loaded at that point.
    var diceList: List<DiceData?>? = viewModel.diceLiveData.getValue()
    if (diceList == null) return
    for(die in diceList) {
        // A new instance per die, so earlier saves are not overwritten.
        val data = DiceData()
        // Throws if the list holds a null entry.
        data.numberOfSides = die!!.numberOfSides
        data.type = die.type
        data.color = die.color
        data.side1 = die.side1
        data.side2 = die.side2
        data.side3 = die.side3
        data.side4 = die.side4
        data.side5 = die.side5
        data.side6 = die.side6
        data.uriSide1 = die.uriSide1
        data.uriSide2 = die.uriSide2
        data.uriSide3 = die.uriSide3
        data.uriSide4 = die.uriSide4
        data.uriSide5 = die.uriSide5
        data.uriSide6 = die.uriSide6
        data.minValue = die.minValue
        data.Step = die.Step
        // With no bag returned, the copies get bag id 0.
        data.insideBagId = bag?.bagId ?: 0L
        // Each copy is saved in its own coroutine, so this returns before those saves finish.
        viewModel.saveDieDelayed(data, 0)
    }
}

/**
 * The coroutine Java launches to save the dice as a bag.
 */
class SaveDiceAsBagCoroutine(private val name: String, private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveDiceAsBagCoroutine(name, viewModel)
}
