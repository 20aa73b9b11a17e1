/*
 * Builds a fresh emoji die inside the given bag from the view model's colour, six side strings and
 * six optional emoji URIs. It then inserts the die with viewModel.database.insertDie on the IO
 * dispatcher and posts it to savedDieLiveData once the insert returns. SaveNewDieCoroutine wraps
 * the function so it can be launched as a coroutine body. Unlike the edit path, it does not set
 * numberOfSides, so that field keeps DiceData's default.
 */
package app.dice.editor

import android.net.Uri
import app.dice2.DiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveNewDieCoroutine(
    bagID: Long,
    viewModel: DiceEditorViewModel,
    stringSide1: String,
    stringSide2: String,
    stringSide3: String,
    stringSide4: String,
    stringSide5: String,
    stringSide6: String,
    emojiUris: Array<Uri?>
) {
    // Every new die starts with this fixed name; the name is not taken from the caller.
    val newName = "new Die"
    val color = viewModel.color
    val die = DiceData()
    die.name = newName
    // This is the same bagID the navigation observer checks; 0 there leads to the dice roll
    // screen.
    die.insideBagId = bagID
    die.setColor(color)
    die.setSide1(stringSide1)
    die.setSide2(stringSide2)
    die.setSide3(stringSide3)
    die.setSide4(stringSide4)
    die.setSide5(stringSide5)
    die.setSide6(stringSide6)
    die.type = "emoji"
    // A missing URI becomes the string "nullValue". emojiUris must have six or more entries, or
    // the indexing throws.
    die.uriSide1 = if (emojiUris[0] != null) emojiUris[0].toString() else "nullValue"
    die.uriSide2 = if (emojiUris[1] != null) emojiUris[1].toString() else "nullValue"
    die.uriSide3 = if (emojiUris[2] != null) emojiUris[2].toString() else "nullValue"
    die.uriSide4 = if (emojiUris[3] != null) emojiUris[3].toString() else "nullValue"
    die.uriSide5 = if (emojiUris[4] != null) emojiUris[4].toString() else "nullValue"
    die.uriSide6 = if (emojiUris[5] != null) emojiUris[5].toString() else "nullValue"
    // The function suspends here until the insert finishes off the main thread.
    withContext(Dispatchers.IO) { viewModel.database.insertDie(die) }
    // Observers of savedDieLiveData therefore receive the die only after it has been inserted.
    viewModel.savedDieLiveData.postValue(die)
}

/**
 * The coroutine Java launches to save a new die.
 */
class SaveNewDieCoroutine(private val bagID: Long, private val viewModel: DiceEditorViewModel, private val stringSide1: String, private val stringSide2: String, private val stringSide3: String, private val stringSide4: String, private val stringSide5: String, private val stringSide6: String, private val emojiUris: Array<Uri?>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call just forwards the constructor's fields.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveNewDieCoroutine(bagID, viewModel, stringSide1, stringSide2, stringSide3, stringSide4, stringSide5, stringSide6, emojiUris)
}
