/*
 * Shows the dice and rolls them when the device is shaken, when the shake button or the layout is
 * tapped, or when a single die is tapped. onViewCreated looks up each slot's views once and stores
 * them as arrays in the activity-scoped view model. resizeDice, shakeDice and rollDice then read
 * those arrays by slot, and the last two take a 1-based die number. A die counts as locked while
 * its lock image is visible, and the shake, button and single-die tap paths skip locked dice.
 * Settings are read from the default shared preferences when the view is created, and the per-slot
 * dice data is written back in onPause. The accelerometer listener is registered in onAttach and
 * onResume and removed in onPause, and the text-to-speech engine lives from onViewCreated until
 * onDestroyView.
 */
package com.pelvalix.dice_simulator_baw

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.preference.PreferenceManager
import kotlin.math.sqrt

class DiceRollFragment : Fragment()
{
	companion object
	{
		// Used as the empty dice count and as the text each number view shows before its first
		// roll.
		const val ZERO = 0
	}
	
	
	/**
	 * Set in onAttach and null until then, which is why onResume uses safe calls.
	 */
	var sensorManager: SensorManager? = null
	/**
	 * A decaying sum of changes in acceleration magnitude, reset to 0 in onAttach; a shake is
	 * detected when it goes above 12.
	 */
	var filteredAcceleration = 0f
	/**
	 * These hold the magnitudes of the latest and the previous readings, in m/s². Both start at
	 * standard gravity in onAttach, so a device at rest gives a change near zero on the first
	 * event instead of a jump of about 9.8 that could count as a shake.
	 */
	var currentAcceleration = 0f
	var previousAcceleration = 0f
	
	
	/**
	 * The listener reads viewModel only when an event arrives, after registration in onAttach.
	 */
	val sensorListener: SensorEventListener = object : SensorEventListener
	{
		override fun onAccuracyChanged(sensor: Sensor, i: Int)
		{
		}
		
		
		override fun onSensorChanged(event: SensorEvent)
		{
			try
			{
				val images: Array<ImageView?>
				val locks: Array<ImageView?>
				
				val diceCount = viewModel.diceCount.value ?: 0
				
				// Despite its name, this array holds the twelve lock views, and they are looked up
				// again on every event.
				images = arrayOfNulls<ImageView?>(12)
				images[0] = view?.findViewById(R.id.lock1)
				images[1] = view?.findViewById(R.id.lock2)
				images[2] = view?.findViewById(R.id.lock3)
				images[3] = view?.findViewById(R.id.lock4)
				images[4] = view?.findViewById(R.id.lock5)
				images[5] = view?.findViewById(R.id.lock6)
				images[6] = view?.findViewById(R.id.lock7)
				images[7] = view?.findViewById(R.id.lock8)
				images[8] = view?.findViewById(R.id.lock9)
				images[9] = view?.findViewById(R.id.lock10)
				images[10] = view?.findViewById(R.id.lock11)
				images[11] = view?.findViewById(R.id.lock12)
				locks = images
				
				// With shake_roll off, the filter values are not updated at all.
				if (viewModel.shakeRoll)
				{
					val x = event.values[0]
					val y = event.values[1]
					val z = event.values[2]
					previousAcceleration = currentAcceleration
					currentAcceleration = sqrt(x * x + y * y + z * z)
					val delta = currentAcceleration - previousAcceleration
					// Worked example: at rest both magnitudes are about 9.81 and the filter is 0.
					// A jolt to 25 gives a delta of 15.19, so the filter is 15.19, above 12, and
					// the dice roll. If the next reading stays at 25, the delta is 0 and the
					// filter decays to 13.67, still above 12, so the same jolt rolls again, then
					// at 12.30, and stops at 11.07.
					filteredAcceleration = filteredAcceleration * 0.9f + delta
					
					if (filteredAcceleration > 12 && diceCount > 0)
					{
						playNoiseSound()
						
						// Only dice 1..diceCount take part. If the view is gone, the lock lookup
						// is null, the !! throws, and the catch below logs it.
						for (i in 1..diceCount) //foreach dice
						{
							if (locks[i - 1]!!.visibility == View.VISIBLE)
							{ //lock, so do not roll this dice
							} else
							{ //don't lock, so roll the dice
								rollDice(i, viewModel.theme)
								shakeDice(i)
							}
						} /////////Ende:>Würfelschleife/////
					}
				}
			} catch (e: Exception)
			{
				// A failure in one event is logged and dropped; the next event starts again.
				Log.e("FirstFragment",
				      "onSensorChanged Exception catched (illegalStateException?)",
				      e)
			}
		}
	}
	
	/**
	 * The two suppliers scope this to the host activity. The instance, with the view arrays,
	 * counts and sound player it holds, therefore outlives this fragment's view and is the same
	 * for any fragment of that activity that asks for it this way.
	 */
	val viewModel: DiceRollViewModel by createViewModelLazy(DiceRollViewModel::class,
	                                                        ViewModelStoreSupplier(this),
	                                                        factoryProducer = ViewModelFactorySupplier(this))
	
	/**
	 * This also sets when the numbers appear after creation and, times ten, when text-to-speech
	 * reads the sum.
	 */
	var rollDelay: Long = 100 //delay between two roll steps in ms
	
	
	/**
	 * Computes die, lock, emoji and number sizes from the screen size and dice_size_setting,
	 * writes them into each slot's layout params, and re-anchors each number on its die through a
	 * ConstraintSet. It needs the view arrays from onViewCreated and a non-null dice count. Any
	 * failure, such as a non-numeric size setting, is logged and leaves whatever was already
	 * changed in place.
	 */
	fun resizeDice()
	{
		try
		{
			val size = viewModel.dice_size_setting
			
			// A setting of "100" gives 1.0 and "50" gives 0.5; every size below, the buttons
			// included, scales with it.
			val scaleFactor = size.toFloat() / 100
			
			val images = viewModel.images
			val numbers = viewModel.numbers
			val emojis = viewModel.emojiViews
			val locks = viewModel.locks
			
			val screenSizeWidth = requireContext().resources.displayMetrics.widthPixels * scaleFactor
			val screenSizeHeight = requireContext().resources.displayMetrics.heightPixels * scaleFactor
			
			var lockWidth = screenSizeWidth * 0.09
			var imageWidth = screenSizeWidth * 0.3
			val imageHeight = screenSizeHeight * 0.16
			// Worked example at scale 1.0 on a 1080 x 2340 screen: the width share is 324 and the
			// height share 374.4, so the die stays 324 px wide. The height share wins only where
			// 16% of the height is the smaller value.
			if (imageWidth >= imageHeight)
			{
				imageWidth = imageHeight
			}
			
			var textScaleFactor = 1.0F
			// With seven or more dice, a 324 px die becomes 243 and a 97.2 px lock becomes 72.9. A
			// null count throws here and ends in the catch.
			if (viewModel.diceCount.value!! > 6) //DiceCount is more than 6, so make the images smaller to look better
			{
				imageWidth *= 0.75
				lockWidth *= 0.75
				textScaleFactor = 0.75F
			}
			// Dice are square, so the height always equals the final width.
			val imageHeightNew = imageWidth
			viewModel.imageSize = imageWidth
			viewModel.textScaleFactor = textScaleFactor
			viewModel.scaleFactor = scaleFactor
			
			val sdkVersionCode = android.os.Build.VERSION.SDK_INT
			
			// Fixed text sizes are set only below Android O; from O on, the text sizes from the
			// layout are left unchanged here.
			if (sdkVersionCode < Build.VERSION_CODES.O)
			{
				for (i in 0..viewModel.slotCount - 1)
				{
					// Branches are tried in order, so listed side counts win over the ranges. A
					// d30 gets 36, a d100 gets 24, and a d1000 or a side count of zero or less
					// gets 14, each times both scale factors.
					numbers[i]!!.textSize =
							when (viewModel.numSides[i].toInt())
							{
								4     ->
								{
									20 * textScaleFactor * scaleFactor
								}
								20    ->
								{
									18 * textScaleFactor * scaleFactor
								}
								6, 8  ->
								{
									26 * textScaleFactor * scaleFactor
								}
								10    ->
								{
									20 * textScaleFactor * scaleFactor
								}
								12    ->
								{
									26 * textScaleFactor * scaleFactor
								}
								in 1..99   ->
								{
									36 * textScaleFactor * scaleFactor
								}
								in 100..999 ->
								{
									24 * textScaleFactor * scaleFactor
								}
								else  ->
								{
									14 * textScaleFactor * scaleFactor
								}
							}
					
					
					//emoji size depends on the length of its text
					val textLength = viewModel.emojiViews[i]!!.text.toString().length
					// The ranges cover every length, and longer emoji text gets a smaller font: 3
					// characters give 40 and 20 give 14 before scaling. Length counts UTF-16
					// units, so one emoji can count as two.
					val fontSize = if (textLength in 0..1)
					{
						36f + 12f // 48f
					} else if (textLength in 2..4)
					{
						28f + 12f //40f
					} else if (textLength in 5..8)
					{
						16f + 12f //28f
					} else if (textLength in 9..11)
					{
						10f + 12f //22f
					} else if (textLength in 12..18)
					{
						8f + 12f //20f
					} else
					{
						2f + 12f //14f
					}
					
					
					viewModel.emojiViews[i]!!.textSize = fontSize * textScaleFactor * scaleFactor
				}
			}
			// At scale 1.0 on a 1080 px wide screen, the shake button is 270 px and the add and
			// remove buttons are 108 px square.
			var shakeButtonSize = screenSizeWidth * 0.25
			var addRemoveButtonSize = screenSizeWidth * 0.1
			
			
			//////Chances sizes of every dice over ConstraintSets
			val constraintSet = ConstraintSet()
			for (i in 0..viewModel.slotCount - 1) //foreach dice
			{
				images[i]!!.getLayoutParams().height = imageHeightNew.toInt()
				images[i]!!.getLayoutParams().width = imageWidth.toInt()
				
				locks[i]!!.getLayoutParams().width = lockWidth.toInt()
				// The lock keeps a fixed aspect of 1.34375, so a 97.2 px wide lock is 130 px tall
				// after truncation.
				locks[i]!!.getLayoutParams().height = (lockWidth * 1.34375).toInt()
				
				// Emoji and number boxes take 80% of the die width, which is 259 px for a 324 px
				// die.
				emojis[i]!!.getLayoutParams().height = (imageWidth * 0.8).toInt()
				emojis[i]!!.getLayoutParams().width = (imageWidth * 0.8).toInt()
				
				// This 28% height goes into the view's layout params; the height inside the
				// ConstraintSet is set separately below from dmpsi.
				val textViewHeight = (imageWidth * 0.28).toInt()
				
				
				numbers[i]!!.getLayoutParams().height = textViewHeight
				numbers[i]!!.getLayoutParams().width = (imageWidth * 0.8).toInt()
				
				//the sides of the dice
				val topMargin: Number =
						when (viewModel.numSides[i].toInt())
						{
							// This pushes the number down from the top of the die image: 40% of
							// the width for a d4 (129 px on a 324 px die), 16% for a d20, and
							// nothing otherwise.
							4    -> imageWidth * 0.4 //4 is flat
							20   -> imageWidth * 0.16 //20 is sitting on its point
							else -> 0
						}
				
				// Only a d10 gets a bottom margin, 20% of the width (64 px on a 324 px die), which
				// lifts its number up.
				val bottomMargin: Number = if (viewModel.numSides[i].toInt() == 10) imageWidth * 0.2 else 0
				
				
				//<editor-fold desc="Attempt to center the dice numbers">
				val dmpsi /*dice number plus side indicator (4, d6, 20)*/ = when (viewModel.numSides[i].toInt())
				{
					// This is the number box height by side count. A d6 matches no listed value
					// and falls into the 1..99 range at 65%, though its number is hidden below.
					4    -> imageWidth * 0.40
					8    -> imageWidth * 0.4
					10   -> imageWidth * 0.35
					12   -> imageWidth * 0.4
					20   -> 0.28 * imageWidth
					in 1..99   -> 0.65 * imageWidth
					in 100..999 -> imageWidth * 0.35
					else -> 0.28 * imageWidth
				}
				
				//</editor-fold>
				
				constraintSet.connect(
						numbers[i]!!.id, ConstraintSet.TOP,
						images[i]!!.id, ConstraintSet.TOP,
						topMargin.toInt()
				                     )
				
				// Together with the top connection above, the number is tied to all four sides of
				// its die image, so it sits centred inside the die, shifted only by the two
				// margins.
				constraintSet.connect(
						numbers[i]!!.id, ConstraintSet.BOTTOM,
						images[i]!!.id, ConstraintSet.BOTTOM,
						bottomMargin.toInt()
				                     )
				
				constraintSet.connect(
						numbers[i]!!.id, ConstraintSet.LEFT,
						images[i]!!.id, ConstraintSet.LEFT, 0
				                     )
				
				constraintSet.connect(
						numbers[i]!!.id, ConstraintSet.RIGHT,
						images[i]!!.id, ConstraintSet.RIGHT, 0
				                     )
				
				
				// Worked example: for a d4 on a 324 px die, the set gives the number a height of
				// 0.4 x 324 = 129 px.
				constraintSet.getConstraint(numbers[i]!!.id).layout.mHeight = dmpsi.toInt()
			}
			// One apply covers every slot after the loop.
			constraintSet.applyTo(view?.findViewById<ConstraintLayout>(R.id.layoutFirstFragment))
			
			// Six-sided dice always keep their number hidden, so only the die image is seen,
			// although rollDice still writes the text.
			for (i in 0..viewModel.slotCount - 1)
			{
				if (viewModel.numSides[i].toInt() == 6)
				{
					numbers[i]!!.visibility = View.INVISIBLE
				}
			}
			
			
			// The button lookups throw if the view is gone, which ends in the catch.
			val shakeButton: ImageView? = view?.findViewById(R.id.shake_image)
			shakeButton!!.layoutParams.width = shakeButtonSize.toInt()
			shakeButton.layoutParams.height = shakeButtonSize.toInt()
			
			val removeButton: ImageView? = view?.findViewById(R.id.remove_dice_button)
			removeButton!!.layoutParams.width = addRemoveButtonSize.toInt()
			removeButton.layoutParams.height = addRemoveButtonSize.toInt()
			
			val addButton: ImageView? = view?.findViewById(R.id.add_dice_button)
			addButton!!.layoutParams.width = addRemoveButtonSize.toInt()
			addButton.layoutParams.height = addRemoveButtonSize.toInt()
			
		} catch (e: Exception)
		{
			Log.v("DiceRollFragment", "Würfelgrößen nicht aktualisiert", e)
		}
	}
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	                         ): View
	{
		// This only inflates the layout; all lookups and wiring happen in onViewCreated.
		return inflater.inflate(R.layout.fragment_diceroll, container, false)
	}
	
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		
		// The player lives in the activity-scoped view model, so the one from an earlier attach is
		// released before a new one replaces it.
		viewModel.releaseNoiseDice()
		viewModel.noiseDice = MediaPlayer.create(
				requireContext(),
				R.raw.handrascheln1
		                                          ) //Sound played while shaking device
		
		// The listener is registered as soon as the fragment is attached, before any view exists.
		// A shake detected then hits a null lock and is logged by the listener.
		sensorManager = requireContext()
				.getSystemService(Context.SENSOR_SERVICE) as SensorManager
		sensorManager!!.registerListener(
				sensorListener,
				sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME
		                                )
		
		/* Shake Detection */
		filteredAcceleration = 0.0f
		currentAcceleration = SensorManager.GRAVITY_EARTH
		previousAcceleration = SensorManager.GRAVITY_EARTH
	}
	
	override fun onPause()
	{
		//unregister listener (Shake detection)
		sensorManager?.unregisterListener(sensorListener)
		
		
		//<editor-fold desc="Stop TTS">
		if (mTTS.isSpeaking)
		{
			mTTS.stop()
		}
		//</editor-fold>
		
		
		//<editor-fold desc="save settings">
		//number_Dices
		PreferenceManager.getDefaultSharedPreferences(requireContext())
				.edit()
				.putString("number_Dices", viewModel.diceCount.value.toString())
				.apply() //Dice Count
		
		// All twelve slots are saved, shown or not, under keys numbered 1 to 12, so key i maps to
		// index i - 1 in the view model lists. Each value gets its own edit and apply.
		for (i in 1..12)
		{
			PreferenceManager.getDefaultSharedPreferences(requireContext())
					.edit()
					.putString("numSides_Dice$i", viewModel.numSides[i - 1]).apply() //numSides
			
			PreferenceManager.getDefaultSharedPreferences(requireContext())
					.edit()
					.putString("typeVariant_Dice$i", viewModel.typeVariants[i - 1]).apply() //typeVariant
			
			PreferenceManager.getDefaultSharedPreferences(requireContext())
					.edit()
					.putString("Theme_Dice$i", viewModel.themes[i - 1]).apply() //theme
			
			
			//Custom Values
			PreferenceManager.getDefaultSharedPreferences(requireContext())
					.edit()
					.putString("Custom_MinValue_dice$i", viewModel.customMinValues[i - 1]).apply() //custom_min_value
			
			PreferenceManager.getDefaultSharedPreferences(requireContext())
					.edit()
					.putString("Custom_Increment_dice$i", viewModel.customIncrements[i - 1]).apply() //custom_increment
			
			
			//Emojis of this dice
			val emojisOfThisDie = viewModel.emojis[i - 1]
			
			// Six emoji entries per die are saved as side1 to side6, whatever the die's side
			// count.
			for (j in 0..5)
			{
				PreferenceManager.getDefaultSharedPreferences(requireContext())
						.edit()
						.putString("emoji_Dice${i}_side${j + 1}", emojisOfThisDie[j].toString()).apply()
			}
		}
		//</editor-fold>
		
		super.onPause()
	}
	
	/**
	 * Re-registers what onPause removed; the safe calls do nothing if onAttach has not set the
	 * manager.
	 */
	override fun onResume()
	{
		//register listener (Shake detection)
		sensorManager?.registerListener(sensorListener,
		                                sensorManager?.getDefaultSensor(
				                                Sensor.TYPE_ACCELEROMETER
		                                                               ), SensorManager.SENSOR_DELAY_GAME
		                               )
		
		super.onResume()
	}
	
	override fun onDestroyView()
	{
		// The engine is recreated in onViewCreated, so each view gets its own engine, which is
		// shut down here.
		mTTS.shutdown()
		super.onDestroyView()
	}
	
	/**
	 * Set in onViewCreated; onPause and the delayed read-out in rollDice use it, so it must be set
	 * before either runs.
	 */
	lateinit var mTTS: TextToSpeech
	/**
	 * Setup runs in an order the later steps rely on. First the view lookups go into the view
	 * model, then the settings are read, then resizeDice runs, then the background and theme are
	 * set. After that every slot is hidden, the first diceCount dice are shown and rolled, and the
	 * listeners are wired.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		Log.i("FirstFragment", "onViewCreated Called")
		
		
		//<editor-fold desc="VM Settings">
		val slotCount = viewModel.slotCount
		
		/**** Text to speech----------------- */
		mTTS = TextToSpeech(requireContext(), TextToSpeech.OnInitListener { })
		// The four arrays hold views in slot order and are stored in the view model, where
		// resizeDice, shakeDice and rollDice read them. The layout ids numbered 1 to 12 fill
		// indices 0 to 11.
		val images = arrayOfNulls<ImageView?>(12)
		images[0] = view.findViewById(R.id.dice_image1)
		images[1] = view.findViewById(R.id.dice_image2)
		images[2] = view.findViewById(R.id.dice_image3)
		images[3] = view.findViewById(R.id.dice_image4)
		images[4] = view.findViewById(R.id.dice_image5)
		images[5] = view.findViewById(R.id.dice_image6)
		images[6] = view.findViewById(R.id.dice_image7)
		images[7] = view.findViewById(R.id.dice_image8)
		images[8] = view.findViewById(R.id.dice_image9)
		images[9] = view.findViewById(R.id.dice_image10)
		images[10] = view.findViewById(R.id.dice_image11)
		images[11] = view.findViewById(R.id.dice_image12)
		viewModel.images = images
		
		
		val numbers = arrayOfNulls<TextView?>(12)
		numbers[0] = view.findViewById(R.id.dice1_text)
		numbers[1] = view.findViewById(R.id.dice2_text)
		numbers[2] = view.findViewById(R.id.dice3_text)
		numbers[3] = view.findViewById(R.id.dice4_text)
		numbers[4] = view.findViewById(R.id.dice5_text)
		numbers[5] = view.findViewById(R.id.dice6_text)
		numbers[6] = view.findViewById(R.id.dice7_text)
		numbers[7] = view.findViewById(R.id.dice8_text)
		numbers[8] = view.findViewById(R.id.dice9_text)
		numbers[9] = view.findViewById(R.id.dice10_text)
		numbers[10] = view.findViewById(R.id.dice11_text)
		numbers[11] = view.findViewById(R.id.dice12_text)
		viewModel.numbers = numbers
		
		
		val emojis = arrayOfNulls<TextView?>(12)
		emojis[0] = view.findViewById(R.id.emojiDice1)
		emojis[1] = view.findViewById(R.id.emojiDice2)
		emojis[2] = view.findViewById(R.id.emojiDice3)
		emojis[3] = view.findViewById(R.id.emojiDice4)
		emojis[4] = view.findViewById(R.id.emojiDice5)
		emojis[5] = view.findViewById(R.id.emojiDice6)
		emojis[6] = view.findViewById(R.id.emojiDice7)
		emojis[7] = view.findViewById(R.id.emojiDice8)
		emojis[8] = view.findViewById(R.id.emojiDice9)
		emojis[9] = view.findViewById(R.id.emojiDice10)
		emojis[10] = view.findViewById(R.id.emojiDice11)
		emojis[11] = view.findViewById(R.id.emojiDice12)
		viewModel.emojiViews = emojis
		
		
		val locks = arrayOfNulls<ImageView?>(12)
		locks[0] = view.findViewById(R.id.lock1)
		locks[1] = view.findViewById(R.id.lock2)
		locks[2] = view.findViewById(R.id.lock3)
		locks[3] = view.findViewById(R.id.lock4)
		locks[4] = view.findViewById(R.id.lock5)
		locks[5] = view.findViewById(R.id.lock6)
		locks[6] = view.findViewById(R.id.lock7)
		locks[7] = view.findViewById(R.id.lock8)
		locks[8] = view.findViewById(R.id.lock9)
		locks[9] = view.findViewById(R.id.lock10)
		locks[10] = view.findViewById(R.id.lock11)
		locks[11] = view.findViewById(R.id.lock12)
		viewModel.locks = locks
		
		
		// rollDice reads this view's text for the spoken sum.
		viewModel.sumView = view.findViewById(R.id.sum_textView)
		
		
		view.findViewById<TextView>(R.id.dice1_label).text = "d${viewModel.numSides[0]} (${viewModel.customMinValues[0]}-${viewModel.customIncrements[0]})"
		view.findViewById<TextView>(R.id.dice1_label).visibility = View.INVISIBLE
		
		/*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+++**/
		val settings = PreferenceManager.getDefaultSharedPreferences(requireContext())
		
		// Captured once for the show and roll blocks below; the add listener refreshes it, while
		// the remove listeners change only the view model count.
		var numberOfDices = viewModel.diceCount.value
		
		// Settings are stored as strings and parsed with toInt, so a non-numeric value throws
		// here. The default theme "10" matches neither 1 nor 2 below and takes the else branches.
		viewModel.theme = settings.getString("theme_preference", "10")!!.toInt()
		
		var theme = viewModel.theme
		
		viewModel.randomDiceColor = PreferenceManager
				.getDefaultSharedPreferences(requireContext())
				.getBoolean("random_dice_color", true)
		
		viewModel.shakeAnimation = PreferenceManager
				.getDefaultSharedPreferences(requireContext())
				.getBoolean("shake_animation", true)
		
		viewModel.showShakeButton = PreferenceManager
				.getDefaultSharedPreferences(requireContext())
				.getBoolean("show_shake_button", true)
		
		viewModel.showLessMoreDices = PreferenceManager
				.getDefaultSharedPreferences(requireContext())
				.getBoolean("showLessMoreDicesSwitch", true)
		
		viewModel.addDiceMenu = settings.getBoolean("addDiceMenu", true)
		
		viewModel.diceSound = PreferenceManager
				.getDefaultSharedPreferences(requireContext())
				.getBoolean("dice_sound", true)
		
		viewModel.textToSpeechEnabled = settings.getBoolean("TextToSpeech", false)
		
		
		val prefShakeButtonType = PreferenceManager.getDefaultSharedPreferences(requireContext())
				.getString("shake_Button_Type", "1")!!.toInt()
		
		viewModel.showSum = settings.getBoolean("show_sum", false)
		val prefBackground: Int = settings.getString("background", "4")!!.toInt()
		// This must be set before resizeDice, which parses it.
		viewModel.dice_size_setting = settings.getString("dice_size_setting", "100")!!
		viewModel.shakeRoll = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("shake_roll", true)
		val lockDiceMode = settings.getBoolean("lock_dice_mode", false)
		/*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+++**/
		
		//</editor-fold>
		
		
		resizeDice()
		
		
		/////////////////////////////////////////////////////////////////////////////////
		//////////////Dashboard Design
		when (prefBackground)
		{
			// The background is set before the theme so that themes 1 and 2 can replace it with a
			// plain colour. Unknown values fall back to the same image as 1.
			1    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundResource(R.drawable.tisch1_kontrast)
			}
			2    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundColor(Color.LTGRAY)
			}
			3    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundResource(R.drawable.background_gradient)
			}
			4    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundResource(R.drawable.pool_green)
			}
			else ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundResource(R.drawable.tisch1_kontrast)
			}
		}
		
		//changing theme (100% Dashboard)
		when (theme)
		{
			// shake_Button_Type 1 picks the roll-button drawable; any other value picks the shake
			// drawable.
			1    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundColor(Color.BLACK)
				view.findViewById<ImageView>(R.id.add_dice_button).setImageResource(R.drawable.add_dice_button_ds)
				view.findViewById<ImageView>(R.id.remove_dice_button).setImageResource(R.drawable.remove_dice_button_ds)
				if (prefShakeButtonType == 1)
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.roll_button_ds)
				} else
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.shake_button_round_white)
				}
				
			}
			2    ->
			{
				view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setBackgroundColor(Color.WHITE)
				view.findViewById<ImageView>(R.id.add_dice_button).setImageResource(R.drawable.add_dice_button_paint)
				view.findViewById<ImageView>(R.id.remove_dice_button).setImageResource(R.drawable.remove_dice_button_paint)
				if (prefShakeButtonType == 1)
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.roll_button_paint)
				} else
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.shake_button_black)
				}
			}
			else ->
			{
				view.findViewById<ImageView>(R.id.add_dice_button).setImageResource(R.drawable.add_dice_button_black)
				view.findViewById<ImageView>(R.id.remove_dice_button).setImageResource(R.drawable.remove_dice_button_black)
				if (prefShakeButtonType == 1)
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.roll_button_collored)
				} else
				{
					view.findViewById<ImageView>(R.id.shake_image).setImageResource(R.drawable.shake_button_black)
				}
			}
		}
		
		
		// Theme colours are applied only to the first slotCount slots.
		for (i in 0..slotCount - 1)
		{
			// Theme 1 uses a colour resource on Android M and later and light gray before M. Other
			// themes only set the numbers and the sum to black, leaving locks and emojis as the
			// layout has them.
			if (theme == 1)
			{
				// Schwarzes Theme
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					numbers[i]!!.setTextColor(requireContext().getColor(R.color.eye_strokecolor_ds)) //Nummern in SilberSchwarzTheme
					view.findViewById<TextView>(R.id.sum_textView).setTextColor(requireContext().getColor(R.color.eye_strokecolor_ds))
					locks[i]!!.setImageResource(R.drawable.lock_dark)
					
					emojis[i]!!.setTextColor(
							requireContext().getColor(
									R.color.eye_strokecolor_ds
							                         )
										   )
				} else // bei Geräten < Marshmallow
				{
					numbers[i]!!.setTextColor(Color.LTGRAY) //Nummern in SilberSchwarzTheme
					view.findViewById<TextView>(R.id.sum_textView).setTextColor(Color.LTGRAY)
					locks[i]!!.setImageResource(R.drawable.lock_dark)
					
					emojis[i]!!.setTextColor(Color.LTGRAY)
				}
			} else
			{
				numbers[i]!!.setTextColor(Color.BLACK)
				view.findViewById<TextView>(R.id.sum_textView).setTextColor(Color.BLACK)
			}
		}
		
		
		//GUI Variablen ausblenden
		for (i in 0..slotCount - 1)
		{
			// Every slot is hidden and reset to 0 first; the block below then shows only the first
			// numberOfDices images, so later slots stay hidden.
			images[i]!!.visibility = View.GONE //für alles, was öfter vorkommen kann als die Anzahl an Würfeln verwendet wird
			numbers[i]!!.text = ZERO.toString()
			numbers[i]!!.visibility = View.INVISIBLE
			view.findViewById<TextView>(R.id.sum_textView).visibility = View.INVISIBLE
			locks[i]!!.visibility = View.INVISIBLE //every sech dice has a view for one lock ImageView
			emojis[i]!!.visibility = View.INVISIBLE
		}
		
		/////////////////Würfel einblenden
		if (numberOfDices!! > ZERO) //wenn Anzahl der Würfel größer als Null ist
		{
			for (main in 1..numberOfDices!!) //foreach dice
			{
				// Dice are numbered from 1 here, so the slot index is main - 1.
				images[main - 1]!!.visibility = View.VISIBLE
				// Number text appears one rollDelay after the die image; six-sided dice keep it hidden.
				Handler(Looper.getMainLooper()).postDelayed({
					                                            if (viewModel.numSides[main - 1].toInt() != 6) numbers[main - 1]?.visibility = View.VISIBLE
				                                            }, rollDelay) //dice appears with delay
			}
		}
		
		/////////////////Würfelanzahl
		if (numberOfDices!! > ZERO) //wenn Anzahl der Würfel größer als Null ist
		{
			for (main in 1..numberOfDices!!) //foreach dice
			{
				// This is a single roll step: one value appears after rollDelay. There is no
				// text-to-speech, because the read-out needs more than one step.
				rollDice(main, viewModel.theme, 1)
			}
		}
		
		
		// When the button is shown, only the button rolls; when it is hidden, a tap anywhere on
		// the layout rolls. Both paths play the sound once and roll every unlocked shown die.
		if (viewModel.showShakeButton)
		{
			view.findViewById<ImageView>(R.id.shake_image).visibility = View.VISIBLE
			view.findViewById<ImageView>(R.id.shake_image).setOnClickListener(
					View.OnClickListener {
						playNoiseSound()
						for (i in 1..viewModel.diceCount.value!!)
						{
							if (locks[i - 1]!!.visibility != View.VISIBLE)
							{
								rollDice(i, viewModel.theme)
								shakeDice(i)
							}
						}
					})
			
		} else
		{
			view.findViewById<ImageView>(R.id.shake_image).visibility = View.GONE
			view.findViewById<ConstraintLayout>(R.id.layoutFirstFragment).setOnClickListener(
					View.OnClickListener {
						playNoiseSound()
						for (i in 1..viewModel.diceCount.value!!)
						{
							if (locks[i - 1]!!.visibility != View.VISIBLE)
							{
								rollDice(i, viewModel.theme)
								shakeDice(i)
							}
						}
					})
		}
		
		//////////onClickListener for dices
		for (main in 0..slotCount - 1)
		{
			// In lock mode a tap toggles the lock; otherwise it rolls that die unless it is
			// locked. main is 0-based, so the die number passed on is main + 1.
			images[main]!!.setOnClickListener(
					View.OnClickListener {
						if (lockDiceMode) //tapping a dice locks or unlocks it
						{
							locks[main]!!.visibility =
									if (locks[main]!!.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
						} else if (locks[main]!!.visibility != View.VISIBLE)
						{
							playNoiseSound()
							rollDice(main + 1, theme)
							shakeDice(main + 1)
						}
					})
		} /////////Ende:>Würfelschleife/////
		
		
		//////////long onClickListener for dices
		for (main in 0..slotCount - 1)
		{
			// A long press toggles the lock in either mode. Returning true consumes the press, so
			// the tap listener does not also fire.
			images[main]!!.setOnLongClickListener(
					View.OnLongClickListener {
						locks[main]!!.visibility =
								if (locks[main]!!.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
						
						true
					})
		} /////////Ende:>Würfel long onClickListener/////
		
		
		////////////On Click Listener for removing dice
		view.findViewById<ImageView>(R.id.remove_dice_button).setOnClickListener(
				View.OnClickListener {
					// Dice are removed from the end: with 4 dice, index 3 is hidden and the count
					// becomes 3. Its lock is hidden too, which clears the lock state. No
					// preference is written here; onPause saves the count.
					val count = viewModel.diceCount.value!!
					if (count > ZERO)
					{
						images[count - 1]!!.visibility = View.GONE
						numbers[count - 1]!!.visibility = View.INVISIBLE
						locks[count - 1]!!.visibility = View.INVISIBLE
						emojis[count - 1]!!.visibility = View.INVISIBLE
						viewModel.diceCount.value = count - 1
					}
				})
		
		//////////onLongClickListener for removing dice
		view.findViewById<ImageView>(R.id.remove_dice_button).setOnLongClickListener(
				View.OnLongClickListener {
					//removes all dice
					for (i in 0..viewModel.diceCount.value!! - 1)
					{
						// Only the first diceCount slots need hiding, since later ones are already
						// hidden.
						images[i]!!.visibility = View.GONE
						numbers[i]!!.visibility = View.INVISIBLE
						locks[i]!!.visibility = View.INVISIBLE
						emojis[i]!!.visibility = View.INVISIBLE
					}
					viewModel.diceCount.value = ZERO
					
					true
				})
		
		
		view.findViewById<ImageView>(R.id.add_dice_button).setOnClickListener(
				View.OnClickListener {
					// Dice can only be added up to slotCount, the count of slots set up in this
					// view.
					if (viewModel.diceCount.value!! < slotCount)
					{
						// A new die is a d6 with the default variant.
						addDice("6", "default")
						numberOfDices = viewModel.diceCount.value
					}
				})
		
		
		if (viewModel.showLessMoreDices)
		{
			view.findViewById<ImageView>(R.id.remove_dice_button).visibility = View.VISIBLE
			view.findViewById<ImageView>(R.id.add_dice_button).visibility = View.VISIBLE
		} else
		{
			view.findViewById<ImageView>(R.id.remove_dice_button).visibility = View.GONE
			view.findViewById<ImageView>(R.id.add_dice_button).visibility = View.GONE
		}
	}
	
	
	/**
	 * Adds a die through the view model and saves the new count. It then gives the die whose
	 * number equals that count a one-step roll, and resizes, since going from six to seven dice
	 * changes the scale.
	 */
	fun addDice(diceType: String, typeVariant: String)
	{
		viewModel.addDice(diceType, typeVariant)
		PreferenceManager.getDefaultSharedPreferences(requireContext())
				.edit()
				.putString("number_Dices", viewModel.diceCount.value.toString())
				.apply()
		rollDice(viewModel.diceCount.value, viewModel.theme, 1)
		resizeDice()
	}
	
	
	/**
	 * i is a 0-based slot index, as the roll of die i + 1 shows. Resizing first fits the number's
	 * text size and position to the new side count before the value is shown.
	 */
	fun setDiceType(i: Int, numSides: String, typeVariant: String)
	{
		viewModel.setDiceType(i, numSides, typeVariant)
		resizeDice()
		rollDice(i + 1, viewModel.theme, 1)
	}
	
	
	fun playNoiseSound()
	{
		//Sound Section
		if (viewModel.diceSound) //Geräuschklang soll ausgegeben werden
		{
			// Uses the player created in onAttach.
			viewModel.noiseDice.start()
		}
	}
	
	/**
	 * number is 1-based. One of four animations is picked at random and the same one is used for
	 * the image, number and emoji, so they move together. Numbers of d6 dice are skipped because
	 * they are hidden, and the emoji moves only for the emoji variant.
	 */
	fun shakeDice(number: Int)
	{
		//animate
		if (viewModel.shakeAnimation) //If animate is activated
		{
			try
			{
				val images = viewModel.images
				val numbers = viewModel.numbers
				val emojis = viewModel.emojiViews
				
				val shakeAnimation = when ((1..4).random())
				{
					1    -> R.anim.shake
					2    -> R.anim.shake2
					3    -> R.anim.shake3
					else -> R.anim.shake4
				}
				
				
				images[number - 1]!!.startAnimation(
						AnimationUtils.loadAnimation(requireContext(), shakeAnimation)
				                                  )
				
				if (viewModel.numSides[number - 1].toInt() != 6)
				{
					numbers[number - 1]!!.startAnimation(
							AnimationUtils.loadAnimation(
									requireContext(),
									shakeAnimation
							                            )
					                                   )
				}
				
				if (viewModel.typeVariants[number - 1] == "emoji")
				{
					emojis[number - 1]!!.startAnimation(
							AnimationUtils.loadAnimation(requireContext(), shakeAnimation)
					                                  )
				}
			} catch (ex: Exception)
			{
				Log.v("FirstFragment", "Würfelschütteln wurde nicht animiert", ex)
			}
		}
	}
	
	/**
	 * delayGUIAnimation is not read in the shown body; callers pass theme into it.
	 */
	fun rollDice(number: Int?, delayGUIAnimation: Int = 6, rollSteps: Int = 10)
	{
		// number is 1-based; a null falls back to the first slot.
		val i = number?.minus(1) ?: 0 //the index for the element in an array.
		
		
		try
		{
			/**** Variables for dice data ----------------- */
			val diceSides = viewModel.numSides[i].toInt()
			val typeVariant = viewModel.typeVariants[i]
			// Plain dice show 1..diceSides. The modified variant maps each face to min + (face -
			// 1) x increment: with min 5 and increment 10 on a d6, the values are 5, 15, ... 55,
			// and face 3 shows 25.
			var customMinValue = 1
			var customIncrement = 1
			if (typeVariant == "modified")
			{
				customIncrement = viewModel.customIncrements[i].toInt()
				customMinValue = viewModel.customMinValues[i].toInt()
			}
			val theme = viewModel.themes[i].toInt()
			/*+*+*+*+*+*+*+*+*+*+*/
			
			
			// one roll step per delay
			for (roll in 0..rollSteps - 1)
			{
				try
				{
					// Step roll is posted at (roll + 1) x rollDelay, so the default 10 steps land
					// at 100, 200 ... 1000 ms. Each step draws a fresh value, and the last one
					// stays shown.
					Handler(Looper.getMainLooper()).postDelayed({
						                                            val rolled = (1..diceSides).random()
						                                            viewModel.numbers[i]!!.text =
								                                            (customMinValue + (rolled - 1) * customIncrement).toString()
					                                            }, (roll + 1) * rollDelay)
				} catch (ex: Exception)
				{
					Log.v("DiceRollFragment", "Exceptionin der repeat Würfelfunktion", ex)
				}
			}
			
			// Only multi-step rolls speak, so the one-step rolls from setup, addDice and
			// setDiceType stay silent. The read-out is posted at 1000 ms, with the last default
			// step. QUEUE_FLUSH drops speech in progress, so when several dice roll together each
			// read-out cuts off the one before and only the last is heard in full.
			if (viewModel.textToSpeechEnabled && rollSteps > 1)
			{
				// Text to speech after the rolling
				Handler(Looper.getMainLooper()).postDelayed({
					                                            mTTS.speak(
							                                            viewModel.sumView.text.toString(),
							                                            TextToSpeech.QUEUE_FLUSH,
							                                            null,
							                                            ""
					                                                      )
				                                            }, 10 * rollDelay)
			}
		} catch (ex: Exception)
		{
			Log.e("FirstFragment", "Dice not rolled", ex)
		}
	}
}
