/*
 * Builds and runs the dice-rolling screen. It reads user settings from default shared preferences
 * into a DiceViewModel and into local flags, paints the background and buttons, and sizes dice and
 * buttons from the screen's pixel size. The twelve die views of each kind are grouped into arrays
 * in plain, interleaved and landscape orders. LiveData observers, button listeners and a menu
 * provider all get the view model, the fragment and mutable Ref holders that point at the arrays
 * currently in use, so a change made through a holder is seen by every receiver. The shake sensor
 * is registered only between onResume and onPause.
 */
package com.pelvalix.dice_simulator_baw.diceRoll

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.mainui.DiceEditorListener
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase
import app.databinding.SimulatorBaseBinding
import app.dice.DiceClickListener
import app.dice.ButtonClickListener
import app.dice.DiceRollObserver
import app.dice.DiceAnimationObserver
import app.dice.DiceScaleOutInObserver
import app.dice.DiceViewModel
import app.dice.DiceViewModelFactory
import app.dice.RolledDiceObserver
import app.dice.SavedDiceMenuCallback
import app.dice.editor.DiceLongClickListener
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.jvm.internal.Ref

/**
 * Holds the binding only between onCreateView and onDestroyView, and the view model for the
 * lifecycle calls that follow view creation.
 */
class DiceRollFragment : Fragment() {

    companion object {
        const val ZERO = 0 
    }

    @JvmField var binding: SimulatorBaseBinding? = null
    @JvmField var popupMenu: PopupMenu? = null
    /**
     * Kept as a field so onResume and onPause can reach the sensor; it stays null until
     * onCreateView runs, which is why those calls use ?.
     */
    private var diceViewModel: DiceViewModel? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diceroll, container, false)

        // The host context must implement DiceEditorListener; otherwise this cast throws
        // ClassCastException.
        var eventListener = context as DiceEditorListener

        // Throws IllegalArgumentException if the fragment is not attached to an activity.
        val application = requireNotNull(this.activity).application
        val dao = DiceDataDatabase.getInstance(application).baseDao
        // The factory hands the DAO and application to the view model when the provider has to
        // create one.
        val viewModelFactory = DiceViewModelFactory(dao, application)

        // Scoped to this fragment, so the provider returns the existing instance across
        // configuration changes and uses the factory only the first time.
        val diceViewModel = ViewModelProvider(this,viewModelFactory).get(DiceViewModel::class.java)
        this.diceViewModel = diceViewModel

        binding!!.setDiceViewModel(diceViewModel)

        // Forces every binding expression in the layout to be evaluated again against the new view
        // model.
        binding!!.invalidateAll()

        // Lets LiveData used in the layout update the views and stop with the view lifecycle, not
        // the fragment's.
        binding!!.setLifecycleOwner(viewLifecycleOwner)


        eventListener = context as DiceEditorListener

        // Null only when no activity is attached; each read below then falls back to its elvis
        // default.
        val sharedPreferences = activity?.let { PreferenceManager.getDefaultSharedPreferences(it) }

        // The default "10" matches neither theme branch below, so it takes the else styling; a
        // stored value that is not an integer makes toInt throw.
        val theme = sharedPreferences?.getString("theme_preference", "10")?.toInt() ?: 10
        diceViewModel.theme = theme

        val randomColorEnabled = sharedPreferences?.getBoolean("random_dice_color", true) ?: true
        diceViewModel.randomColorEnabled = randomColorEnabled

        // Kept local, not in the view model: it only decides whether the rolling animation
        // observer is registered.
        val animationsEnabled = sharedPreferences?.getBoolean("shake_animation", true) ?: true
        val soundEnabled = sharedPreferences?.getBoolean("dice_sound", true) ?: true
        diceViewModel.soundEnabled = soundEnabled

        val textToSpeechEnabled = sharedPreferences?.getBoolean("TextToSpeech", false) ?: false
        diceViewModel.speechEnabled = textToSpeechEnabled

        val showSumEnabled = sharedPreferences?.getBoolean("show_sum", false) ?: true
        diceViewModel.showSumEnabled = showSumEnabled

        // Stays null without preferences, and null falls to the else branch of the background
        // when.
        val background = sharedPreferences?.getString("background","4")?.toInt()

        // A size of "150" gives scale 1.5 and "50" gives 0.5; a value that is not a number makes
        // toFloat throw.
        val diceSize = sharedPreferences?.getString("dice_size_setting", "100")
        val diceSizeFloat = diceSize?.toFloat() ?: 100f
        val sensorEnabled = sharedPreferences?.getBoolean("shake_roll", true) ?: true
        diceViewModel.sensorEnabled = sensorEnabled
        val lockModeEnabled = sharedPreferences?.getBoolean("lock_dice_mode", false) ?: false
        diceViewModel.lockModeEnabled = lockModeEnabled

        val scale = diceSizeFloat / 100f

        // Each array holds all twelve views of one kind; only the order differs between sets, and
        // the observers get all sets so they can switch orders.
        val diceTexts1To6 = arrayOf(
            binding!!.dice1Text, binding!!.dice2Text, binding!!.dice3Text, binding!!.dice4Text,
            binding!!.dice5Text, binding!!.dice6Text, binding!!.dice7Text, binding!!.dice8Text,
            binding!!.dice9Text, binding!!.dice10Text, binding!!.dice11Text, binding!!.dice12Text
        )

        val diceTexts7To12 = arrayOf(
            binding!!.dice1Text, binding!!.dice2Text, binding!!.dice3Text, binding!!.dice4Text,
            binding!!.dice5Text, binding!!.dice6Text, binding!!.dice7Text, binding!!.dice8Text,
            binding!!.dice9Text, binding!!.dice10Text, binding!!.dice11Text, binding!!.dice12Text
        )

        val diceTexts4To12Landscape = arrayOf(
            binding!!.dice1Text, binding!!.dice2Text, binding!!.dice7Text, binding!!.dice10Text,
            binding!!.dice3Text, binding!!.dice4Text, binding!!.dice8Text, binding!!.dice11Text,
            binding!!.dice5Text, binding!!.dice6Text, binding!!.dice9Text, binding!!.dice12Text
        )

        val emojiDiceTexts1To6 = arrayOf(
            binding!!.emojiDice1, binding!!.emojiDice2, binding!!.emojiDice3, binding!!.emojiDice4,
            binding!!.emojiDice5, binding!!.emojiDice6, binding!!.emojiDice7, binding!!.emojiDice8,
            binding!!.emojiDice9, binding!!.emojiDice10, binding!!.emojiDice11, binding!!.emojiDice12
        )

        // Interleaved order 1, 2, 7, 3, 4, 8, 5, 6, 9, 10, 11, 12, which puts dice 7 and 8 after
        // dice 2 and 4.
        val emojiDiceTexts7To12 = arrayOf(
            binding!!.emojiDice1, binding!!.emojiDice2, binding!!.emojiDice7, binding!!.emojiDice3,
            binding!!.emojiDice4, binding!!.emojiDice8, binding!!.emojiDice5, binding!!.emojiDice6,
            binding!!.emojiDice9, binding!!.emojiDice10, binding!!.emojiDice11, binding!!.emojiDice12
        )

        // Landscape order 1, 2, 7, 10, 3, 4, 8, 11, 5, 6, 9, 12, read in rows of four.
        val emojiDiceTexts4To12Landscape = arrayOf(
            binding!!.emojiDice1, binding!!.emojiDice2, binding!!.emojiDice7, binding!!.emojiDice10,
            binding!!.emojiDice3, binding!!.emojiDice4, binding!!.emojiDice8, binding!!.emojiDice11,
            binding!!.emojiDice5, binding!!.emojiDice6, binding!!.emojiDice9, binding!!.emojiDice12
        )

        val locks1To6 = arrayOf(
            binding!!.lock1, binding!!.lock2, binding!!.lock3, binding!!.lock4,
            binding!!.lock5, binding!!.lock6, binding!!.lock7, binding!!.lock8,
            binding!!.lock9, binding!!.lock10, binding!!.lock11, binding!!.lock12
        )

        val locks7To12 = arrayOf(
            binding!!.lock1, binding!!.lock2, binding!!.lock7, binding!!.lock3,
            binding!!.lock4, binding!!.lock8, binding!!.lock5, binding!!.lock6,
            binding!!.lock9, binding!!.lock10, binding!!.lock11, binding!!.lock12
        )

        val locks4To12Landscape = arrayOf(
            binding!!.lock1, binding!!.lock2, binding!!.lock7, binding!!.lock10,
            binding!!.lock3, binding!!.lock4, binding!!.lock8, binding!!.lock11,
            binding!!.lock5, binding!!.lock6, binding!!.lock9, binding!!.lock12
        )

        val diceImages1To6 = arrayOf(
            binding!!.diceImage1, binding!!.diceImage2, binding!!.diceImage3, binding!!.diceImage4,
            binding!!.diceImage5, binding!!.diceImage6, binding!!.diceImage7, binding!!.diceImage8,
            binding!!.diceImage9, binding!!.diceImage10, binding!!.diceImage11, binding!!.diceImage12
        )

        val diceImages7To12 = arrayOf(
            binding!!.diceImage1, binding!!.diceImage2, binding!!.diceImage7, binding!!.diceImage3,
            binding!!.diceImage4, binding!!.diceImage8, binding!!.diceImage5, binding!!.diceImage6,
            binding!!.diceImage9, binding!!.diceImage10, binding!!.diceImage11, binding!!.diceImage12
        )

        val diceImages4To12Landscape = arrayOf(
            binding!!.diceImage1, binding!!.diceImage2, binding!!.diceImage7, binding!!.diceImage10,
            binding!!.diceImage3, binding!!.diceImage4, binding!!.diceImage8, binding!!.diceImage11,
            binding!!.diceImage5, binding!!.diceImage6, binding!!.diceImage9, binding!!.diceImage12
        )

        val uriImages1To6 = arrayOf(
            binding!!.uriImageDie1, binding!!.uriImageDie2, binding!!.uriImageDie3, binding!!.uriImageDie4,
            binding!!.uriImageDie5, binding!!.uriImageDie6, binding!!.uriImageDie7, binding!!.uriImageDie8,
            binding!!.uriImageDie9, binding!!.uriImageDie10, binding!!.uriImageDie11, binding!!.uriImageDie12
        )

        val uriImages7To12 = arrayOf(
            binding!!.uriImageDie1, binding!!.uriImageDie2, binding!!.uriImageDie7, binding!!.uriImageDie3,
            binding!!.uriImageDie4, binding!!.uriImageDie8, binding!!.uriImageDie5, binding!!.uriImageDie6,
            binding!!.uriImageDie9, binding!!.uriImageDie10, binding!!.uriImageDie11, binding!!.uriImageDie12
        )

        val uriImages4To12Landscape = arrayOf(
            binding!!.uriImageDie1, binding!!.uriImageDie2, binding!!.uriImageDie7, binding!!.uriImageDie10,
            binding!!.uriImageDie3, binding!!.uriImageDie4, binding!!.uriImageDie8, binding!!.uriImageDie11,
            binding!!.uriImageDie5, binding!!.uriImageDie6, binding!!.uriImageDie9, binding!!.uriImageDie12
        )

        // Holders shared by the observers for the dice views currently in use
        val diceTexts = Ref.ObjectRef<Array<TextView>>()
        // All five holders start on the plain-order arrays; receivers keep the holder rather than
        // the array, so putting a new array into element changes what they all use.
        diceTexts.element = diceTexts1To6
        val emojiDiceTexts = Ref.ObjectRef<Array<TextView>>()
        emojiDiceTexts.element = emojiDiceTexts1To6
        val locks = Ref.ObjectRef<Array<ImageView>>()
        locks.element = locks1To6
        val diceImages = Ref.ObjectRef<Array<ImageView>>()
        diceImages.element = diceImages1To6
        val uriImages = Ref.ObjectRef<Array<ImageView>>()
        uriImages.element = uriImages1To6

        // Runs before the theme block, so themes 1 and 2 overwrite this background with a flat
        // colour; every other theme keeps it.
        when(background) {
            2 -> binding!!.rootLayout.setBackgroundColor(Color.LTGRAY)
            3 -> binding!!.rootLayout.setBackgroundResource(R.drawable.background_gradient)
            4 -> binding!!.rootLayout.setBackgroundResource(R.drawable.pool_green)
            else -> binding!!.rootLayout.setBackgroundResource(R.drawable.tisch1_kontrast)
        }

        when (theme) {
            2 -> {
                binding!!.rootLayout.setBackgroundColor(Color.WHITE)
                binding!!.addDiceButton.setImageResource(R.drawable.add_dice_button_paint)
                binding!!.removeDiceButton.setImageResource(R.drawable.remove_dice_button_paint)
                binding!!.rollButton.setImageResource(R.drawable.roll_button_paint)
            }
            1 -> {
                binding!!.rootLayout.setBackgroundColor(Color.BLACK)
                binding!!.addDiceButton.setImageResource(R.drawable.add_dice_button_ds)
                binding!!.removeDiceButton.setImageResource(R.drawable.remove_dice_button_ds)
                binding!!.rollButton.setImageResource(R.drawable.roll_button_ds)
            }
            else -> {
                // Reached by every theme other than 1 and 2, including the default 10.
                binding!!.addDiceButton.setImageResource(R.drawable.add_dice_button_black)
                binding!!.removeDiceButton.setImageResource(R.drawable.remove_dice_button_black)
                binding!!.rollButton.setImageResource(R.drawable.roll_button_gray)
            }
        }

        // Touches all twelve dice, because the plain-order arrays contain every view; the sum text
        // colour is set again on each pass with the same value.
        var i3 = 0
        while (i3 < 12) {
            if (theme == 1) {
                // Context.getColor(int) exists only from API 23, so older devices get a fixed
                // light gray.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    diceTexts1To6[i3].setTextColor(requireContext().getColor(R.color.eye_strokecolor_ds))
                    binding!!.sumTextView.setTextColor(requireContext().getColor(R.color.eye_strokecolor_ds))
                    locks1To6[i3].setImageResource(R.drawable.lock_dark)
                    emojiDiceTexts1To6[i3].setTextColor(requireContext().getColor(R.color.eye_strokecolor_ds))
                } else {
                    diceTexts1To6[i3].setTextColor(Color.LTGRAY)
                    binding!!.sumTextView.setTextColor(Color.LTGRAY)
                    locks1To6[i3].setImageResource(R.drawable.lock_dark)
                    emojiDiceTexts1To6[i3].setTextColor(Color.LTGRAY)
                }
            }else {
                diceTexts1To6[i3].setTextColor(Color.BLACK)
                binding!!.sumTextView.setTextColor(Color.BLACK)
            }
            i3++
        }

        // Dice sizes come from the screen in pixels times the size setting. For example, 1080 x
        // 2000 px at scale 1.0 gives a lock width of 1080 * 0.09 = 97.2, a die width of 1080 *
        // 0.30 = 324 and a die height of 2000 * 0.16 = 320.
        val screenWidth = requireContext().resources.displayMetrics.widthPixels * scale
        val screenHeight = requireContext().resources.displayMetrics.heightPixels * scale
        // Uses the shorter screen side, so portrait and landscape give the same lock size.
        val widthLock = (if (screenWidth < screenHeight) screenWidth
        else screenHeight) * 0.09
        val widthDice = Ref.DoubleRef()
        widthDice.element = (if (screenWidth < screenHeight) screenWidth
        else screenHeight) * 0.30
        // Uses the longer side, unlike the width, before the two are clamped to the smaller value.
        val heightDice = Ref.DoubleRef()
        heightDice.element = (if (screenWidth < screenHeight)
            screenHeight else screenWidth) * 0.16
        // Both values end up as the smaller of the two
        if (widthDice.element < heightDice.element) {
            heightDice.element = widthDice.element
        } else {
            widthDice.element = heightDice.element
        }
        // Mutable holders handed to DiceRollObserver; the New copies start equal to the base
        // sizes, so the base values remain to compare against after any rescaling.
        val scaleFactor = Ref.FloatRef()
        scaleFactor.element = 1f
        val widthLockNew = Ref.DoubleRef()
        widthLockNew.element = widthLock
        val widthDiceNew = Ref.DoubleRef()
        widthDiceNew.element = widthDice.element
        val heightDiceNew = Ref.DoubleRef()
        heightDiceNew.element = heightDice.element
        // For 1080 x 2000 px at scale 1.0 the roll button is 270 px and the add and remove buttons
        // 108 px; toInt drops the fraction.
        val rollButtonSize = (if (screenWidth < screenHeight)
            screenWidth else screenHeight) * 0.25
        val smallButtonSize = (if (screenWidth < screenHeight)
            screenWidth else screenHeight) * 0.1
        binding!!.rollButton.layoutParams.width = rollButtonSize.toInt()
        binding!!.rollButton.layoutParams.height = rollButtonSize.toInt()
        binding!!.removeDiceButton.layoutParams.width = smallButtonSize.toInt()
        binding!!.removeDiceButton.layoutParams.height = smallButtonSize.toInt()
        binding!!.addDiceButton.layoutParams.width = smallButtonSize.toInt()
        binding!!.addDiceButton.layoutParams.height = smallButtonSize.toInt()

        // Receives every array set along with the current holders, the screen size, the computed
        // sizes, the lock mode flag and a fresh ConstraintSet, and fires on each change of the
        // dice list.
        diceViewModel.diceLiveData.observe(
            viewLifecycleOwner,
            DiceRollObserver(
                screenWidth,
                screenHeight,
                scaleFactor,
                widthDiceNew,
                widthDice,
                heightDiceNew,
                heightDice,
                widthLockNew,
                widthLock,
                diceTexts,
                diceTexts7To12,
                emojiDiceTexts,
                emojiDiceTexts7To12,
                locks,
                locks7To12,
                diceImages,
                diceImages7To12,
                uriImages,
                uriImages7To12,
                diceTexts4To12Landscape,
                emojiDiceTexts4To12Landscape,
                locks4To12Landscape,
                diceImages4To12Landscape,
                uriImages4To12Landscape,
                diceTexts1To6,
                emojiDiceTexts1To6,
                locks1To6,
                diceImages1To6,
                uriImages1To6,
                lockModeEnabled, diceViewModel, this, scale, ConstraintSet(), eventListener
            )
        )


        // Gets only the holders, so it always draws results into whichever arrays are current.
        diceViewModel.rollResultLive.observe(
            viewLifecycleOwner,
            RolledDiceObserver(
                diceImages,
                diceTexts,
                emojiDiceTexts,
                uriImages,
                showSumEnabled,
                diceViewModel, this
            )
        )

        // With the shake animation setting off, no observer is attached and diceRolling changes
        // have no visible effect here.
        if (animationsEnabled) {
            diceViewModel.diceRolling.observe(
                viewLifecycleOwner, DiceAnimationObserver(
                    diceImages,
                    this,
                    diceTexts,
                    emojiDiceTexts,
                    uriImages,
                    diceViewModel
                )
            )
        }

        // The trailing int picks the mode inside DiceAnimationObserver: 1 here and 2 for the roll
        // count.
        diceViewModel.scaleInAfterLive.observe(
            viewLifecycleOwner, DiceAnimationObserver(
                this,
                diceImages,
                uriImages,
                diceTexts,
                emojiDiceTexts,
                diceViewModel,
                1
            )
        )

        // Same observer class and arguments as the scale-in one; only the trailing mode value
        // differs.
        diceViewModel.scaleOutLive.observe(
            viewLifecycleOwner, DiceAnimationObserver(
                this,
                diceImages,
                uriImages,
                diceTexts,
                emojiDiceTexts,
                diceViewModel,
                2
            )
        )

        // Uses the current holders as well, so it animates the same views the roll observers draw
        // on.
        diceViewModel.scaleOutInLive.observe(
            viewLifecycleOwner,
            DiceScaleOutInObserver(
                this,
                diceImages,
                uriImages,
                diceTexts,
                emojiDiceTexts
            )
        )

        // The trailing int is the only difference between the add and remove buttons' listeners: 1
        // for add, 0 for remove.
        binding!!.addDiceButton.setOnClickListener(
            ButtonClickListener(
                eventListener, diceViewModel,
                this, 1
            )
        )
        binding!!.removeDiceButton.setOnClickListener(
            ButtonClickListener( eventListener, diceViewModel, 
                this, 0
            )
        )
        // Long-pressing the remove button opens a separate path through DiceLongClickListener
        // instead of the click listener.
        binding!!.removeDiceButton.setOnLongClickListener(DiceLongClickListener( eventListener, diceViewModel,  this, 1))
        binding!!.rollButton.setOnClickListener(
            DiceClickListener(
                diceViewModel,
                0,
                eventListener
            )
        )

        // Bound to viewLifecycleOwner, so the menu provider is removed when this view is destroyed
        // and a recreated view does not add a second copy.
        requireActivity().addMenuProvider(
            SavedDiceMenuCallback(
                this,
                diceViewModel,
                eventListener,
                0
            ), viewLifecycleOwner
        )



        // When preferences are missing the flag cannot be stored, so onFirstAppStart runs on every
        // view creation; otherwise it runs once and the flag is cleared first.
        if (sharedPreferences == null || sharedPreferences.getBoolean("firstAppStart", true)) {
            sharedPreferences?.edit()?.putBoolean("firstAppStart", false)?.apply()
            diceViewModel.onFirstAppStart()
            }
        // Called after every observer is attached, so values posted by the launched work reach the
        // views.
        DiceViewModel.launchDieJobs(diceViewModel)

        return binding!!.root
    }

    /**
     * Clearing the binding drops the view references once the view is gone; any later binding!!
     * access throws NullPointerException.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shaking rolls the dice while the screen shows, if the setting says so. */
    override fun onResume() {
        super.onResume()
        diceViewModel?.registerSensor()
    }

    /**
     * Pairs with onResume so the sensor listens only while the fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        diceViewModel?.unregisterSensor()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Levels 1 to 3 pick shake, shake2 and shake3; any other value, including 0, negatives and 4
     * or more, gives shake4. The animation is loaded with the host activity as context, so the
     * fragment must be attached.
     */
    fun createShakeAnimation(shakeLevel: Int): Animation {
        val shakeArray: IntRange =  1..4 
        // The drawn value is discarded; the given level picks the animation
        shakeArray.random()
       
        val animationRes = when (shakeLevel) {
            1 -> R.anim.shake
            2 -> R.anim.shake2
            3 -> R.anim.shake3
            else -> R.anim.shake4
        }

        return AnimationUtils.loadAnimation(activity, animationRes)
    }
}
