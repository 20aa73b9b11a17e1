package saved

import android.content.DialogInterface
import app.dice.savedDice.SavedDiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The yes of the delete-bag dialog: deletes the bag and its dice, then says so (bagDeletedLiveData).
 */
class DeleteBagClickListener(private val viewModel: SavedDiceViewModel, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.scope.launch {
            // The dice are deleted before their bag, and the flag is set only after both deletes
            // return, back on the scope's context.
            withContext(Dispatchers.IO) {
                viewModel.database.deleteDiceInBag(viewModel.bagID)
                viewModel.database.deleteBag(viewModel.bagID)
            }
            viewModel.bagDeletedLiveData.value = true
        }
    }
}
