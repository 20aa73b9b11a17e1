package app.dice

import android.util.Log
import kotlinx.coroutines.delay

suspend fun removeDieCoroutine(viewModel: DiceViewModel, lastDie: Int) {
    delay(200)
    viewModel.database.removeLast()
    // The die is looked up after removeLast; an absent list or index skips removal by id.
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
