package app.dice

import android.util.Log
import kotlinx.coroutines.delay

suspend fun removeDieCoroutine(viewModel: DiceViewModel, lastDie: Int) {
    delay(200)
    // The die shown last is removed by its id (after a reorder it need not be the newest); an absent list or index skips it.
    viewModel.diceLiveData.value?.get(lastDie)?.let { die ->
        try {
            viewModel.database.removeDieById(die.dieId)
        } catch (ex: Exception) {
            Log.v(
                "DiceRollFragment",
                " in removelastdie() index out of bound exception because deleteDieByiD?",
                ex
            )
        }
    }
}
