/*
 * Builds the editor for a die with a chosen number of sides: it inflates the layout, places the
 * compose ad slot, reads the navigation arguments from the fragment's bundle and gets a
 * NsidedDiceEditorViewModel made from the database DAO and those arguments. In edit mode the
 * stored die fills the side-count field. The save button's listener and the savedDieLiveData
 * observer both receive the same args object.
 */
package com.pelvalix.dice_simulator_baw.diceEditor_nSided

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dice.editor.ComposeSingletons
import app.dice.editor.NavigateAfterSaveObserver
import app.mainui.DiceEditorListener
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase
import app.databinding.CustomDiceBinding
import quarolia.ComposableSingletons
import quarolia.SaveNsidedDieClickListener
import quarolia.NsidedDiceEditorFragmentArgs
import quarolia.NsidedDiceEditorViewModel
import quarolia.NsidedDiceEditorViewModelFactory
import androidx.compose.ui.platform.ViewCompositionStrategy

class NsidedDiceEditorFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var eventListener: DiceEditorListener

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false: the container attaches the view that this method returns.
        val binding: CustomDiceBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_n_sided_dice_editor, group, false)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        ComposeSingletons.setContent(binding.composeView, ComposableSingletons.adSlot)

        // Throws ClassCastException if the host activity does not implement DiceEditorListener.
        eventListener = context as DiceEditorListener

        val application = requireNotNull(activity).application
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val args: NsidedDiceEditorFragmentArgs = NsidedDiceEditorFragmentArgs.fromBundle(requireArguments())
        val viewModelFactory = NsidedDiceEditorViewModelFactory(
            DiceDataDatabase.getInstance(application).baseDao,
            application,
            args.dieID,
            args.editDie,
            args.bagID
        )

        // The provider keeps one view model per fragment, so a recreated view reuses it along with
        // the arguments from its first creation.
        val viewModel: NsidedDiceEditorViewModel = ViewModelProvider(
            this, viewModelFactory
        )[NsidedDiceEditorViewModel::class.java]

        binding.lifecycleOwner = viewLifecycleOwner
        // When editing, the side-count field is filled and then disabled, so an existing die keeps
        // its number of sides.
        if (args.editDie) {
            // Observed with viewLifecycleOwner, so this observer goes away with the view and a new
            // view registers a fresh one.
            viewModel.dieLiveData.observe(viewLifecycleOwner, {editorData ->
                binding.CustomNumSidesTextField.setText(editorData.numberOfSides.toString())
                binding.CustomNumSidesTextField.isEnabled = false
            })
        }
        binding.saveButton.setOnClickListener(SaveNsidedDieClickListener(args, this, viewModel, binding))
        viewModel.savedDieLiveData.observe(viewLifecycleOwner, NavigateAfterSaveObserver(this, 1, args))
        return binding.root
    }
}
