package app.dice

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dice2.DiceBagData
import app.dice2.DiceData
import app.dice2.DiceDatabase
import com.pelvalix.dice_simulator_baw.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The roll screen's state: the loose dice from the database, the events its observers animate,
 * the settings the fragment reads in, and the roll sound, speech and shake sensor.
 */
class DiceViewModel(@JvmField val database: DiceDatabase, application: Application) : AndroidViewModel(application) {
    /**
     * This is the parent of every coroutine in scope. Cancelling it in onCleared stops rolls and
     * saves that are still running.
     */
    @JvmField val job = Job()
    /**
     * Coroutines start on the main thread, so they may set LiveData values directly. Database work
     * is moved to IO with withContext.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + job)

    /** The loose dice, in their order on the screen. */
    @JvmField val diceLiveData: LiveData<List<DiceData>> = database.getLooseDice()

    /** The last rolled die. */
    @JvmField val rollResultLive = MutableLiveData<DieRollResult?>()
    /** Events, each consumed and reset to null by its observer: shake, scale in after, scale out, scale out and in. */
    @JvmField val diceRolling = MutableLiveData<Int?>()
    @JvmField val scaleInAfterLive = MutableLiveData<Int?>()
    @JvmField val scaleOutLive = MutableLiveData<Int?>()
    @JvmField val scaleOutInLive = MutableLiveData<Int?>()

    /**
     * These are twelve slots indexed by die position. A list with more than twelve dice would go
     * out of bounds in rollAllDice and launchDieJobs.
     */
    @JvmField val diceLocked = Array(12) { MutableLiveData(false) }
    @JvmField val diceValues = Array<Int?>(12) { 0 }
    @JvmField val diceNames = Array<String?>(12) { "" }

    /** Settings: speech, sound, show sum, theme, random colour, shake to roll, lock mode. */
    @JvmField var speechEnabled = false
    @JvmField var soundEnabled = true
    @JvmField var showSumEnabled = false
    @JvmField var theme = 10
    @JvmField var randomColorEnabled = true
    @JvmField var sensorEnabled = true
    @JvmField var lockModeEnabled = false

    /** A roll shows rollCount faces, the k-th after k * rollDelayMs. */
    @JvmField var rollCount = 4
    @JvmField var rollDelayMs = 100L

    /** The shake detector's previous and current acceleration and its filtered change. */
    @JvmField var shakeAcceleration = 0f
    /**
     * Both start at standard gravity (about 9.81), the magnitude a resting device measures.
     */
    @JvmField var currentAcceleration = SensorManager.GRAVITY_EARTH
    @JvmField var lastAcceleration = SensorManager.GRAVITY_EARTH

    @JvmField val textToSpeech = TextToSpeech(application, TtsInitListener())
    @JvmField val rollSound: MediaPlayer? = MediaPlayer.create(application, R.raw.handrascheln1)
    /**
     * This is null when the service is absent, and registerSensor and unregisterSensor then do
     * nothing.
     */
    private val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val sensorListener = SensorListener(this)
    /**
     * Kept as one instance so that the same observer can be removed before it is added again.
     */
    private val dieJobs = Observer<List<DiceData>> { list -> launchDieJobs(list) }
    private var diceListChanges = 0L

    /** Rolls every unlocked die, with its shake, the sound and the speech as set. */
    fun rollAllDice() {
        val list = diceLiveData.value ?: return
        for (i in list.indices) {
            // A null lock value counts as unlocked.
            if (diceLocked[i].value == true) continue
            // setValue on the main thread reaches an active observer at once, so each unlocked die
            // shakes, not only the last one.
            diceRolling.value = i
            scope.launch { rollAllDiceCoroutine(this@DiceViewModel, i) }
        }
        if (soundEnabled) scope.launch { playRollSoundInBackgroundCoroutine(this@DiceViewModel) }
        if (speechEnabled) {
            // Stops and drops any speech still queued, so the new result is not spoken after an
            // old one.
            textToSpeech.stop()
            scope.launch { speakDiceTaskCoroutine(this@DiceViewModel) }
        }
    }

    /** Adds a die with the given sides and type; its colour is random when the setting says so. */
    fun addDie(sides: String, type: String) {
        // One of the six names is picked with equal chance.
        val color = if (randomColorEnabled) DIE_COLORS.random() else "white"
        scope.launch { insertItemCoroutine(sides, type, color, this@DiceViewModel) }
    }

    /** Gives the die at index the sides and type chosen in its menu. */
    fun changeDie(index: Int, sides: String, type: String) {
        scaleOutInLive.value = index
        scope.launch { updateItemCoroutine(this@DiceViewModel, index, sides, type) }
    }

    /** Gives the die at index the colour that ColorMenuListener numbers as variant. */
    fun setDieColor(index: Int, variant: String) {
        // If the list is not loaded or the index is past its end, nothing changes.
        val die = diceLiveData.value?.getOrNull(index) ?: return
        die.color = when (variant) {
            "3" -> "white"
            "4" -> "yellow"
            "5" -> "green"
            "7" -> "red"
            "11" -> "black"
            else -> "blue"
        }
        scaleOutInLive.value = index
        scope.launch { updateDieSuspending(die) }
    }

    fun saveDieDelayed(die: DiceData, delay: Long) {
        scope.launch { addDieAfterDelayCoroutine(delay, die, this@DiceViewModel) }
    }

    suspend fun saveNewBag(bag: DiceBagData): DiceBagData = saveNewBagCoroutine(this, bag)

    suspend fun updateDieSuspending(die: DiceData) {
        withContext(Dispatchers.IO) { database.updateDie(die) }
    }

    fun onFirstAppStart() {
        scope.launch { insertSampleItemsCoroutine(this@DiceViewModel) }
    }

    /** The roll sound. */
    fun playRollSound() {
        // A sound that is already playing restarts from the beginning instead of overlapping. A
        // null player, for which create failed, plays nothing.
        rollSound?.let { if (it.isPlaying) it.seekTo(0) else it.start() }
    }

    /** Listens to the accelerometer (while the roll screen shows) when shaking rolls the dice. */
    fun registerSensor() {
        val manager = sensorManager ?: return
        if (sensorEnabled) {
            manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun unregisterSensor() {
        sensorManager?.unregisterListener(sensorListener)
    }

    /** Shows a face on every unlocked die of the list. */
    private fun launchDieJobs(list: List<DiceData>) {
        // Increased before the jobs are launched, so every job of this pass gets the new count.
        diceListChanges++
        for (i in list.indices) {
            if (diceLocked[i].value == true) continue
            scope.launch { updateDieTextCoroutine(this@DiceViewModel, list[i], i, diceListChanges) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the observer has to be removed here
        // explicitly.
        diceLiveData.removeObserver(dieJobs)
        unregisterSensor()
        textToSpeech.shutdown()
        rollSound?.release()
        job.cancel()
    }

    companion object {
        private val DIE_COLORS = listOf("white", "blue", "yellow", "green", "red", "black")

        /** Shows a face on the dice now and whenever the list changes. */
        @JvmStatic
        fun launchDieJobs(viewModel: DiceViewModel) {
            // Removing first means each call delivers the current list again, since observeForever
            // sends the current value to a newly added observer.
            viewModel.diceLiveData.removeObserver(viewModel.dieJobs)
            viewModel.diceLiveData.observeForever(viewModel.dieJobs)
        }
    }
}
