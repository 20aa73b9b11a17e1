/*
 * Applies the edited name, colour, side strings and emoji URIs to the die already held in the view
 * model's dieLiveData. It then runs UpdateDieCoroutine for that die on the IO dispatcher and waits
 * for it to finish. Only after that does it post the die to savedDieLiveData. EditDieCoroutine
 * wraps the suspend function as a suspend (CoroutineScope) -> Unit, so it can serve as a coroutine
 * body.
 */
package app.dice.editor

import android.net.Uri
import app.dice2.DiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun editDieCoroutine(
    viewModel: DiceEditorViewModel,
    stringName: String,
    stringSide1: String,
    stringSide2: String,
    stringSide3: String,
    stringSide4: String,
    stringSide5: String,
    stringSide6: String,
    emojiUris: Array<Uri?>
) {
    // If no die is loaded yet, the whole block is skipped: nothing is updated and savedDieLiveData
    // is never posted.
    viewModel.dieLiveData.value?.apply {
        name = stringName
        setColor(viewModel.color)
        setSide1(stringSide1)
        setSide2(stringSide2)
        setSide3(stringSide3)
        setSide4(stringSide4)
        setSide5(stringSide5)
        setSide6(stringSide6)
        // These two lines force the die to be a six-sided emoji die, whatever its earlier type
        // was.
        type = "emoji"
        numberOfSides = 6
        // A missing URI is stored as the string "nullValue", not as null. For example, [uriA,
        // null, …] gives uriSide2 = "nullValue". emojiUris needs at least six entries, or the
        // indexing throws.
        uriSide1 = if (emojiUris[0] != null) emojiUris[0].toString() else "nullValue"
        uriSide2 = if (emojiUris[1] != null) emojiUris[1].toString() else "nullValue"
        uriSide3 = if (emojiUris[2] != null) emojiUris[2].toString() else "nullValue"
        uriSide4 = if (emojiUris[3] != null) emojiUris[3].toString() else "nullValue"
        uriSide5 = if (emojiUris[4] != null) emojiUris[4].toString() else "nullValue"
        uriSide6 = if (emojiUris[5] != null) emojiUris[5].toString() else "nullValue"
        // withContext suspends until the update block returns, so the post below never runs before
        // it.
        withContext(Dispatchers.IO, UpdateDieCoroutine(viewModel, this@apply, null) as suspend CoroutineScope.() -> Unit)
        // postValue can be called from any thread and delivers the die on the main thread.
        viewModel.savedDieLiveData.postValue(this)
    }
}

/**
 * The coroutine Java launches to save an edited die.
 */
class EditDieCoroutine(private val viewModel: DiceEditorViewModel, private val stringName: String, private val stringSide1: String, private val stringSide2: String, private val stringSide3: String, private val stringSide4: String, private val stringSide5: String, private val stringSide6: String, private val emojiUris: Array<Uri?>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call only forwards the stored fields.
     */
    override suspend fun invoke(scope: CoroutineScope) = editDieCoroutine(viewModel, stringName, stringSide1, stringSide2, stringSide3, stringSide4, stringSide5, stringSide6, emojiUris)
}
