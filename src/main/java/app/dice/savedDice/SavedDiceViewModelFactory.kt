/*
 * Creates the SavedDiceViewModel for one bag, passing the database, application and bag id it
 * needs, so ViewModelProvider can build it with constructor arguments. A requested class that
 * isn't SavedDiceViewModel or one of its supertypes throws IllegalArgumentException.
 */
package app.dice.savedDice

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dice2.DiceDatabase

class SavedDiceViewModelFactory(
    private val dataSource: DiceDatabase,
    private val application: Application,
    private val bagID: Long
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SavedDiceViewModel::class.java)) {
            return SavedDiceViewModel(dataSource, application, bagID) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
