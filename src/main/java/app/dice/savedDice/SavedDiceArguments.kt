package app.dice.savedDice

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the saved dice screen: the id of its bag.
 */
data class SavedDiceArguments(val bagID: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedDiceArguments {
            // Set so that values in the bundle are read with the app's class loader.
            bundle.classLoader = SavedDiceArguments::class.java.classLoader
            // Without this check a missing bagID would read as 0, the id that loose dice carry.
            require(bundle.containsKey("bagID")) { "Required argument \"bagID\" is missing and does not have an android:defaultValue" }
            return SavedDiceArguments(bundle.getLong("bagID"))
        }
    }
}
