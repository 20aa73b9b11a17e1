/*
 * Lists the dice of one bag. After inflating the layout and placing the compose ad slot, it builds
 * a SavedDiceViewModel from the DAO and args.bagID and wires its LiveData to the grid, the bag
 * header and navigation. Item, edit and delete clicks from the adapter reach the view model
 * through three separate callbacks. The view model answers through LiveData: a new die list goes
 * to the adapter, edit directions go to the nav controller, and a deleted bag navigates up. Every
 * observer uses viewLifecycleOwner, so observers stop with the view and are added again each time
 * the view is recreated.
 */
package com.pelvalix.dice_simulator_baw.savedDice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.dice.DiceClickListener
import app.dice.SavedDiceMenuCallback
import app.dice.editor.DiceObserver
import app.dice.editor.NavigateAfterSaveObserver
import app.dice.editor.ComposeSingletons
import app.dice.savedDice.SavedDiceAdapter
import app.dice.savedDice.SavedDiceArguments
import app.dice.savedDice.SavedDiceClickListener
import app.dice.savedDice.SavedDiceDiffCallback
import app.dice.savedDice.SavedDiceObserver
import app.dice.savedDice.SavedDiceViewModel
import app.dice.savedDice.SavedDiceViewModelFactory
import callbacks.SavedDiceClickCallback
import app.mainui.DiceEditorListener
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase
import app.databinding.DiceListBinding
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Shows the dice of the bag given by args.bagID in a two-column grid, with controls for the bag
 * image, new dice and bags.
 */
class SavedDiceFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding: DiceListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_saved_dice, group, false)
        binding.mainCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        ComposeSingletons.setContent(binding.mainCompose, ComposeSingletons.adSlot)

        // Throws ClassCastException if the host activity does not implement DiceEditorListener.
        val eventListener = context as DiceEditorListener
        val application = requireNotNull(activity).application
        // requireArguments throws if no bundle was set, and fromBundle reads bagID from it.
        val args: SavedDiceArguments = SavedDiceArguments.fromBundle(requireArguments())
        val viewModelFactory = SavedDiceViewModelFactory(
            DiceDataDatabase.getInstance(application).baseDao,
            application,
            args.bagID
        )

        val viewModel: SavedDiceViewModel = ViewModelProvider(
            this, viewModelFactory
        )[SavedDiceViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner

        // Two columns, filled row by row in the default vertical orientation.
        val manager = GridLayoutManager(activity, 2)

        binding.listViewDices.layoutManager = manager

        // The diff callback is handed to the adapter, which uses it to compare the lists passed to
        // submitList.
        val diff = SavedDiceDiffCallback()
        // Each callback passes the clicked item to one view model method: onDieClicked, editDie or
        // deleteDie.
        val dieClickCallback = SavedDiceClickCallback { viewModel.onDieClicked(it) }
        val editDieClickCallback = SavedDiceClickCallback { viewModel.editDie(it) }
        val deleteDieClickCallback = SavedDiceClickCallback { viewModel.deleteDie(it) }
        val adapter =
            SavedDiceAdapter(diff, dieClickCallback, editDieClickCallback, deleteDieClickCallback)
        binding.listViewDices.adapter = adapter
        // Two observers of the same class, told apart by 0 and 1: one for the bag image and one
        // for the bag name.
        viewModel.bagImageLiveData.observe(viewLifecycleOwner, SavedDiceObserver(binding, 0))
        viewModel.bagNameLiveData.observe(viewLifecycleOwner, SavedDiceObserver(binding, 1))
        // A null list is ignored, so the grid keeps showing what it had.
        viewModel.dieListLiveData.observe(viewLifecycleOwner) { dice ->
            dice?.let {
                adapter.submitList(it)}
        }

        viewModel.navigateLiveData.observe(viewLifecycleOwner, NavigateAfterSaveObserver(viewModel, 2, this))
        // Null directions are skipped, so a null value in editDieLiveData causes no navigation.
        viewModel.editDieLiveData.observe(viewLifecycleOwner) { directions ->
            if (directions != null) {
                findNavController().navigate(directions)
            }
        }

        viewModel.bagLoadedLiveData.observe(viewLifecycleOwner, DiceObserver(eventListener, args, this, 1))
        // A deleted bag has nothing left to show: back to where it was opened from (the bag list).
        viewModel.bagDeletedLiveData.observe(viewLifecycleOwner) { deleted ->
            if (deleted) findNavController().navigateUp()
        }

        // The bag image and the add-bag button use the same listener class with the same fragment
        // and view model, told apart by 0 and 1.
        binding.bagImage.setOnClickListener(
            SavedDiceClickListener(
                this,
                viewModel,
                0
            )
        )

        binding.fabButton.setOnClickListener(
            DiceClickListener(args, 1, this)
        )
        binding.addBagButton.setOnClickListener(
            SavedDiceClickListener(
                this,
                viewModel,
                1
            )
        )
        // navigateUp pops back to the previous destination, the same move made after the bag is
        // deleted.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Tying the provider to viewLifecycleOwner removes it with the view, so recreating the
        // view does not add its menu items twice.
        requireActivity().addMenuProvider(SavedDiceMenuCallback(viewModel, binding, this, 1), viewLifecycleOwner)
        return binding.root
    }
}
