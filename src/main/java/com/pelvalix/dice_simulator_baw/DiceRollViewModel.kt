package com.pelvalix.dice_simulator_baw

import android.app.Application
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

/**
 * Activity-scoped state of the old roll screen (DiceRollFragment in this package): its 12 die slots,
 * read from the preferences that the fragment writes in onPause, the settings it applies and the
 * views it looks up.
 */
class DiceRollViewModel(application: Application) : AndroidViewModel(application)
{
	private val settings = PreferenceManager.getDefaultSharedPreferences(application)
	
	val slotCount = 12 // number of die slots in the layout
	/**
	 * Stored as a string; a value that is not a whole number throws here, when the view model is
	 * made.
	 */
	val diceCount = MutableLiveData(settings.getString("number_Dices", "2")!!.toInt())
	
	// Index i holds die i+1.
	val numSides = Array(slotCount) { settings.getString("numSides_Dice${it + 1}", "6")!! }
	/**
	 * All the arrays are filled once, at construction; preference writes after that do not reach
	 * them.
	 */
	val typeVariants = Array(slotCount) { settings.getString("typeVariant_Dice${it + 1}", "default")!! }
	val themes = Array(slotCount) { settings.getString("Theme_Dice${it + 1}", "10")!! }
	val customMinValues = Array(slotCount) { settings.getString("Custom_MinValue_dice${it + 1}", "1")!! }
	val customIncrements = Array(slotCount) { settings.getString("Custom_Increment_dice${it + 1}", "1")!! }
	/**
	 * emojis[i][j] is side j+1 of die i+1, and each side defaults to its own number, "1" to "6".
	 */
	val emojis = Array(slotCount) { i ->
		Array(6) { j -> settings.getString("emoji_Dice${i + 1}_side${j + 1}", "${j + 1}")!! }
	}
	
	// Settings, applied by the fragment when its view is created
	var theme = 10
	var dice_size_setting = "100"
	var shakeRoll = true
	var randomDiceColor = true
	var shakeAnimation = true
	var showShakeButton = true
	var showLessMoreDices = true
	var addDiceMenu = true
	var diceSound = true
	var textToSpeechEnabled = false
	var showSum = false
	
	// Sizes worked out by resizeDice
	var imageSize = 0.0
	var textScaleFactor = 1f
	var scaleFactor = 1f
	
	// The fragment's views of the 12 slots
	var images = arrayOfNulls<ImageView?>(slotCount)
	var numbers = arrayOfNulls<TextView?>(slotCount)
	var emojiViews = arrayOfNulls<TextView?>(slotCount)
	var locks = arrayOfNulls<ImageView?>(slotCount)
	/**
	 * Reading either of these before the fragment sets it throws.
	 */
	lateinit var sumView: TextView
	lateinit var noiseDice: MediaPlayer
	
	/** Releases the player that an earlier attach made, before the fragment makes a new one. */
	fun releaseNoiseDice()
	{
		// The check covers the first attach, when no player exists yet.
		if (::noiseDice.isInitialized) noiseDice.release()
	}
	
	/** Puts a die of [diceType] sides into the next free slot and shows it. */
	fun addDice(diceType: String, typeVariant: String)
	{
		// diceCount is the next free index: with 2 dice, the new die goes to index 2, die 3. At 12
		// dice the writes below throw.
		val i = diceCount.value!!
		numSides[i] = diceType
		typeVariants[i] = typeVariant
		// The views are null until the fragment looks them up; the die data changes either way.
		images[i]?.visibility = View.VISIBLE
		numbers[i]?.visibility = View.VISIBLE
		diceCount.value = i + 1
	}
	
	/** Gives the die in slot [i] (from 0) other sides and variant. */
	fun setDiceType(i: Int, numSides: String, typeVariant: String)
	{
		// this. selects the array, because the parameter shadows it.
		this.numSides[i] = numSides
		typeVariants[i] = typeVariant
	}
}
