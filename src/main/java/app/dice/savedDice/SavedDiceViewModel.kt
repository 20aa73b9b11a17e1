package app.dice.savedDice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.dice.DiceRollToDiceEditorAction
import app.dice.DiceRollToNSidedDiceEditorAction
import app.dice.copyOfDie
import app.dice2.DiceBagData
import app.dice2.DiceData
import app.dice2.DiceDatabase
import com.pelvalix.dice_simulator_baw.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of one bag's dice: the bag, its dice, and the events of its screen.
 */
class SavedDiceViewModel(@JvmField val database: DiceDatabase, application: Application, @JvmField val bagID: Long) :
    AndroidViewModel(application) {
    /**
     * All coroutines here run on the main thread under job; cancelling it in onCleared stops any
     * still running.
     */
    @JvmField val job = Job()
    @JvmField val scope = CoroutineScope(Dispatchers.Main + job)

    @JvmField val bagData: LiveData<DiceBagData?> = database.getBag(bagID)
    val bagNameLiveData: LiveData<String?> = bagData.map { it?.name }
    /**
     * Every bag shows the same image; the map only makes it follow bagData's updates.
     */
    val bagImageLiveData: LiveData<Int> = bagData.map { R.drawable.beutel_e1_grau }
    val dieListLiveData: LiveData<List<DiceData>> = database.getDiceInBag(bagID)

    /** The id of a die whose picture was tapped in the list. */
    @JvmField val dieClickEvent = MutableLiveData<Long>()
    /** The die last put on the roll screen; navigateLiveData says it is there. */
    val dieLiveData = MutableLiveData<DiceData?>()
    val navigateLiveData = MutableLiveData<DiceData?>()
    /** Where editing a die of the bag goes. */
    val editDieLiveData = MutableLiveData<NavDirections?>()
    /** The id of the bag once its dice are on the roll screen. */
    val bagLoadedLiveData = MutableLiveData<Long>()
    /** True once the bag is deleted; its screen then closes. */
    @JvmField val bagDeletedLiveData = MutableLiveData<Boolean>()

    /** Puts a copy of the die on the roll screen. */
    fun onDieClicked(die: DiceData) {
        scope.launch {
            val copy = copyOfDie(die, 0L)
            withContext(Dispatchers.IO) { database.insertDie(copy) }
            // The copy is inserted before these are set, so observers find the die in the
            // database.
            dieLiveData.value = copy
            navigateLiveData.value = copy
        }
    }

    /** Puts copies of all the bag's dice on the roll screen, in place of the dice there. */
    fun loadBag() {
        // Read before launching. While the list has not loaded, this is empty, and the roll screen
        // is then only cleared.
        val dice = dieListLiveData.value ?: emptyList()
        scope.launch {
            // clearDice runs first, so the copies replace the loose dice instead of adding to
            // them.
            database.clearDice()
            // Only the first 12 are copied, since getLooseDice shows at most 12.
            withContext(Dispatchers.IO) { dice.take(12).forEach { database.insertDie(copyOfDie(it, 0L)) } }
            bagLoadedLiveData.value = bagID
        }
    }

    fun editDie(die: DiceData) {
        // Only type "nSided" goes to the n-sided editor; every other type goes to the dice editor.
        val action = if (die.type == "nSided") DiceRollToNSidedDiceEditorAction() else DiceRollToDiceEditorAction()
        val arguments = if (action is DiceRollToNSidedDiceEditorAction) action.arguments else (action as DiceRollToDiceEditorAction).arguments
        arguments["dieID"] = die.dieId
        arguments["editDie"] = true
        arguments["bagID"] = bagID
        editDieLiveData.value = action
        // Reset at once so the direction acts as a one-off event. Only observers active now see
        // it; later ones get null.
        editDieLiveData.value = null
    }

    fun deleteDie(die: DiceData) {
        // deleteDie blocks, so it runs on IO; the list then updates through dieListLiveData.
        scope.launch { withContext(Dispatchers.IO) { database.deleteDie(die) } }
    }

    /** A new empty bag. */
    fun addBag() {
        scope.launch { database.insertBag(DiceBagData(0, getApplication<Application>().getString(R.string.default_bag_name), "brown")) }
    }

    override fun onCleared() {
        super.onCleared()
        // After this, no coroutine that was stopped sets a LiveData.
        job.cancel()
    }
}
