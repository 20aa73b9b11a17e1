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
    val de = DiceBagData(0, "new bag", "brown" )
    de.name = name
    de.color = "brown"
    val time2: Long = 0
    // Waits for the bag from the background thread; its id is given to the copied dice
    val bag: DiceBagData? = withContext(Dispatchers.IO) {
        viewModel.saveNewBag(de)
    }
    var diceList: List<DiceData?>? = viewModel.diceLiveData.getValue()
    if (diceList == null) return
    for(d in diceList) {
        // A new instance per die, so earlier saves are not overwritten.
        val data = DiceData()
        // Throws if the list holds a null entry.
        data.numberOfSides = d!!.numberOfSides
        data.type = d.type
        data.color = d.color
        data.side1 = d.side1
        data.side2 = d.side2
        data.side3 = d.side3
        data.side4 = d.side4
        data.side5 = d.side5
        data.side6 = d.side6
        data.uriSide1 = d.uriSide1
        data.uriSide2 = d.uriSide2
        data.uriSide3 = d.uriSide3
        data.uriSide4 = d.uriSide4
        data.uriSide5 = d.uriSide5
        data.uriSide6 = d.uriSide6
        data.minValue = d.minValue
        data.Step = d.Step
        // With no bag returned, the copies get bag id 0.
        data.insideBagId = bag?.bagId ?: 0L
        viewModel.saveDieDelayed( data, time2)
    }
}

/**
 * The coroutine Java launches to save the dice as a bag.
 */
class SaveDiceAsBagCoroutine(private val name: String, private val viewModel: DiceViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveDiceAsBagCoroutine(name, viewModel)
}
