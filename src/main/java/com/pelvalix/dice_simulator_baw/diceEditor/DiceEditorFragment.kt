/*
 * Builds the editor screen for a six-sided die: it inflates the layout, places the shared compose
 * ad slot and gets a DiceEditorViewModel made from the database DAO and the navigation arguments.
 * Six side image views, six side text fields and a six-slot uriArray are kept in parallel, so
 * index i in each refers to the same side. The photo picker callbacks, the long-click listeners,
 * the save listener and the die observer all receive uriArray, so they share which photo belongs
 * to which side. selectedSide is handed to every side's long-click listener and read when the
 * single-photo picker returns, to choose the slot to fill. Saving is watched through
 * savedDieLiveData, and a menu provider tied to the view lifecycle gets a launcher for picking
 * several photos at once.
 */
package com.pelvalix.dice_simulator_baw.diceEditor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.dice.ButtonClickListener
import app.dice.editor.ComposeSingletons
import app.dice.editor.DiceEditorArgs
import app.dice.editor.DiceEditorViewModel
import app.dice.editor.DiceEditorViewModelFactory
import app.dice.editor.DiceLongClickListener
import app.dice.editor.DiceObserver
import app.dice.editor.EditorMenuProvider
import app.dice.editor.NavigateAfterSaveObserver
import app.dice.editor.PhotoLongClickListener
import app.dice.editor.SaveDieClickListener
import app.mainui.DiceEditorListener
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase
import app.databinding.DiceEditorBaseBinding
import results.PickedPhotosCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.jvm.internal.Ref

/**
 * Editor for a six-sided die. It creates a new die or edits the stored one with args.dieID,
 * depending on args.editDie.
 */
class DiceEditorFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var eventListener: DiceEditorListener
    private val args by navArgs<DiceEditorArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false: the container attaches the view, and this method returns
        // binding.root at the end.
        val binding: DiceEditorBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dice_editor, group, false)
        // Disposes the composition when the view tree's lifecycle is destroyed, so the composed
        // content follows the fragment's view rather than the fragment, which may outlive several
        // views.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        ComposeSingletons.setContent(binding.composeView, ComposeSingletons.adSlot)

        val application = requireNotNull(activity).application
        // Throws ClassCastException if the host activity does not implement DiceEditorListener.
        eventListener = context as DiceEditorListener
        // The factory carries dieID, editDie and bagID into the view model. ViewModelProvider
        // reuses this fragment's existing view model across configuration changes, so the factory
        // only runs when none exists yet.
        val viewModelFactory = DiceEditorViewModelFactory(
            DiceDataDatabase.getInstance(application).baseDao,
            application,
            args.dieID,
            args.editDie,
            args.bagID
        )

        val viewModel = ViewModelProvider(
            this, viewModelFactory
        )[DiceEditorViewModel::class.java]

        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val imageViews: Array<ImageView> = arrayOf(binding.imageSide1, binding.imageSide2, binding.imageSide3, binding.imageSide4, binding.imageSide5, binding.imageSide6)
        val textViews: Array<EditText> = arrayOf(binding.side1Text, binding.side2Text, binding.side3Text, binding.side4Text, binding.side5Text, binding.side6Text)
        // Null means no photo has been chosen for that side; slot i matches imageViews[i] and
        // textViews[i].
        val uriArray: Array<Uri?> = arrayOf(null, null, null, null, null, null)

        val previewCube = binding.previewCube
        val preview1 = binding.preView1
        val preview2 = binding.preView2
        val preview4 = binding.preView4

        // When an existing die is edited, the four preview views are hidden and the stored die is
        // observed. For a new die they stay visible and nothing is loaded.
        if (args.editDie) {
            previewCube.visibility = View.INVISIBLE
            preview1.visibility = View.INVISIBLE
            preview2.visibility = View.INVISIBLE
            preview4.visibility = View.INVISIBLE
            viewModel.dieLiveData.observe(viewLifecycleOwner, DiceObserver(binding, uriArray, viewModel, 0))
        }
        // A mutable boolean box, so the click listener can change a value shared with this scope;
        // it starts out false.
        val previewToggle = Ref.BooleanRef()

        previewCube.setOnClickListener(ButtonClickListener(previewToggle, binding, uriArray, 2))
        previewCube.setOnLongClickListener(
            DiceLongClickListener(
                this, binding, viewModel, 0
            )
        )

        // Shared with the long-click listeners and the picker callback
        val selectedSide = Ref.IntRef()

        // registerForActivityResult has to be called before the fragment reaches STARTED;
        // onCreateView meets that.
        val galleryLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            // The picked photo goes to the side that was long-pressed.
            if (uri != null) {
                // A null uri means the picker was cancelled, so the side keeps its previous photo.
                uriArray[selectedSide.element] = uri
                imageViews[selectedSide.element].setImageURI(uri)
            }
        }

        // Each listener gets its own side index i, together with the shared selectedSide box and
        // the launcher.
        for (i in 0 until 6) {
            textViews[i].setOnLongClickListener(
                PhotoLongClickListener(
                    selectedSide, i, uriArray, galleryLauncher, this, imageViews
                )
            )
        }

        // Its callback gets the same uriArray and imageViews as the single picker, and the
        // launcher is handed to the menu provider.
        val checkLastSide = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(),
            PickedPhotosCallback(this, uriArray, imageViews, 5)
        )
        binding.addButton.setOnClickListener(
            SaveDieClickListener(
                args, this, viewModel, binding, uriArray
            )
        )

        viewModel.savedDieLiveData.observe(viewLifecycleOwner, NavigateAfterSaveObserver(this, 0, args))

        // Below API 26 the three preview labels get a text size of 36sp.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            preview1.textSize = 36f
            preview2.textSize = 36f
            preview4.textSize = 36f
        }

        val menuHost = requireActivity()
        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so a
        // recreated view does not stack duplicate menu items.
        menuHost.addMenuProvider(EditorMenuProvider(checkLastSide, this, binding, viewModel), viewLifecycleOwner)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }
}
