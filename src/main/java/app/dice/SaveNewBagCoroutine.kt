/*
 * Inserts a new bag, starts a separate job that appends an id to a bag saved under the default
 * name, and returns the bag that LoadBagJob loads on IO.
 */
package app.dice

import app.dice2.DiceBagData
import com.pelvalix.dice_simulator_baw.R
import app.mainui.ResourceStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun saveNewBagCoroutine(viewModel: DiceViewModel, newBag: DiceBagData): DiceBagData {
    viewModel.database.insertBag(newBag)
    if (newBag.name == ResourceStrings.getString(R.string.default_bag_name)) {
        // The job is launched on viewModel.scope and not awaited, so the return below does not
        // wait for the rename.
        viewModel.scope.launch { defaultBagNamer(viewModel) }
    }
    return withContext(Dispatchers.IO, LoadBagJob(viewModel, null) as suspend CoroutineScope.() -> DiceBagData)
}

/**
 * Numbers a bag saved under the default name, e.g. "Bag 3", so that default bags can be told apart.
 */
suspend fun defaultBagNamer(viewModel: DiceViewModel) {
    // A null load ends the rename without saving.
    val bag = withContext(Dispatchers.IO, LoadBagJob(viewModel, null) as suspend CoroutineScope.() -> DiceBagData?) ?: return
    bag.name = bag.name + " " + bag.bagId
    withContext(Dispatchers.IO, SaveBagJob(viewModel, bag, null) as suspend CoroutineScope.() -> Unit)
}
