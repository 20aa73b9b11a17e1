package app.dice

import android.speech.tts.TextToSpeech
import android.util.Log

/**
 * Waits 1.5 seconds before reading the dice, then speaks them, flushing any speech already queued.
 */
suspend fun speakDiceCoroutine(viewModel: DiceViewModel) {
    kotlinx.coroutines.delay(1500)
    val textToSpeech: TextToSpeech = viewModel.textToSpeech
    val showSum = viewModel.showSumEnabled
    var counter = 0
    // Locked dice are blanked in a copy of the names, so they are left out of both the spoken
    // names and the sum.
    val spokenNames = viewModel.diceNames.copyOf()
    for (lock in viewModel.diceLocked) {
        if (lock.value == true) { // locked dice are not spoken
            spokenNames[counter] = ""
        }
        counter++
    }
    val text: String
    if(showSum) {
        // Rolling an emoji dice as number: First convert it to int
        val diceIntegers = Array(spokenNames.size) { 0 }
        var counter1 = 0
        for (string in spokenNames) {
            try {
                diceIntegers[counter1] = string!!.toInt()
            } catch (e1: Exception) { // no number on side
                Log.v("FirstFragment", "emoji dice was no number or too large number", e1)
                diceIntegers[counter1] = 0// no number on side, so set here number to 0
            }
            counter1++
        }
        var sum = 0
        for (i in diceIntegers.indices) {
            sum += diceIntegers[i]
        }
        val wholeSum: String
        // A sum of 0 is not spoken, so an all-emoji roll says only the names.
        if (sum != 0) {
            wholeSum = "= " + sum
        } else {
            wholeSum = ""
        }
        // Reads indices 0 to 11, so getDiceNames must return at least 12 entries or this throws.
        text = spokenNames[0] + " " + spokenNames[1] + " " + spokenNames[2] + " " +
                spokenNames[3] + " " + spokenNames[4] + " " + spokenNames[5] + " " +
                spokenNames[6] + " " + spokenNames[7] + " " + spokenNames[8] + " " + spokenNames[9] + " " +
                spokenNames[10] + " " + spokenNames[11] + " " + wholeSum
    } else {
        text = spokenNames[0] + " " + spokenNames[1] + " " + spokenNames[2] + " " +
                spokenNames[3] + " " + spokenNames[4] + " " + spokenNames[5] + " " +
                spokenNames[6] + " " + spokenNames[7] + " " + spokenNames[8] + " " + spokenNames[9] + " " +
                spokenNames[10] + " " + spokenNames[11]
    }
    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
}
