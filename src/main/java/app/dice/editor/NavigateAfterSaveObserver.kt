/*
 * Reacts to a LiveData change by hiding the soft keyboard and navigating away from the screen that
 * saved a die. The kind value picks how owner and arg are cast and which navigation actions are
 * used. Both editor kinds choose their destination from args.bagID. A bagID of 0 leads to the dice
 * roll screen; any other value opens the saved dice screen with that bagID in a Bundle.
 */
package app.dice.editor

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.dice2.DiceData
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment
import com.pelvalix.dice_simulator_baw.diceEditor_nSided.NsidedDiceEditorFragment
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment
import quarolia.NsidedDiceEditorFragmentArgs
import app.dice.savedDice.SavedDiceViewModel

/**
 * The expected pairs are: kind 0 with a DiceEditorFragment and DiceEditorArgs; kind 1 with an
 * NsidedDiceEditorFragment and NsidedDiceEditorFragmentArgs; any other kind with a
 * SavedDiceViewModel and a SavedDiceFragment. A mismatched pair throws ClassCastException in
 * onChanged.
 */
class NavigateAfterSaveObserver(private val owner: Any, private val kind: Int, private val arg: Any): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val die = value as? DiceData
                val diceEditorFragment = owner as DiceEditorFragment
                val args= arg as DiceEditorArgs
                val context = diceEditorFragment.requireActivity()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when some view in the activity has focus; flag 0
                // asks for no special hide behaviour.
                if(context.currentFocus  != null){
                    imm.hideSoftInputFromWindow(context.currentFocus?.applicationWindowToken, 0)
                }
                // Only the navigation is wrapped. A failure, such as an action not valid from the
                // current destination, is logged instead of crashing. Kind 1 has no such catch, so
                // its navigation errors propagate.
                try {
                    // navigate to the correct fragment for the situation
                    if (args.bagID != 0.toLong()) {
                        // For example, bagID 5 puts 5 under the key "bagID" and opens the saved
                        // dice screen for that bag.
                        val bundle = Bundle()
                        bundle.putLong("bagID", args.bagID)
                        NavHostFragment.findNavController(diceEditorFragment).navigate(R.id.action_diceEditorFragment_to_savedDiceFragment, bundle)
                    } else {
                        NavHostFragment.findNavController(diceEditorFragment).navigate(R.id.action_diceEditorFragment_to_diceRollFragment)
                    }
                } catch (e: Exception) {
                    Log.e("DiceEditorFragment", "Fehler nachdem der Emoji-Würfel gespeichert wurde " + "und zum DiceRolLFragment navigiert werden sollte", e)
                }
            }
            // This branch repeats kind 0 using the n-sided editor's navigation actions.
            1 -> {
                val die = value as? DiceData
                val nsidedDiceEditorFragment = owner as NsidedDiceEditorFragment
                val context = nsidedDiceEditorFragment.requireActivity()
                val args= arg as NsidedDiceEditorFragmentArgs
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if(context.currentFocus  != null){
                    imm.hideSoftInputFromWindow(context.currentFocus?.applicationWindowToken, 0)
                }
                // navigate to the correct fragment for the situation
                if (args.bagID != 0.toLong()) {
                    val bundle = Bundle()
                    bundle.putLong("bagID", args.bagID)
                    NavHostFragment.findNavController(nsidedDiceEditorFragment).navigate(R.id.action_nSidedDiceEditorFragment_to_savedDiceFragment, bundle)
                } else {
                    NavHostFragment.findNavController(nsidedDiceEditorFragment).navigate(R.id.action_nSidedDiceEditorFragment_to_diceRollFragment)
                }
            }
            else -> {
                // This branch handles every kind except 0 and 1, for example 2 or -1.
                val savedDiceViewModel = owner as SavedDiceViewModel
                val savedDiceFragment = arg as SavedDiceFragment
                val die = value as? DiceData
                // the current die is read here but not used
                savedDiceViewModel.dieLiveData.value
                savedDiceViewModel.dieLiveData.value
                savedDiceViewModel.dieLiveData.value
                savedDiceViewModel.dieLiveData.value
                savedDiceViewModel.dieLiveData.value
                savedDiceViewModel.dieLiveData.value
                // Navigation runs first; the toast is shown afterwards, using the saved dice
                // fragment's context.
                NavHostFragment.findNavController(savedDiceFragment).navigate(R.id.action_savedDiceFragment_to_diceRollFragment)
                Toast.makeText(savedDiceFragment.context,"add clicked",Toast.LENGTH_SHORT).show()
            }
        }
    }

}
