/*
 * Edits the die at position in diceLiveData, resetting Step and minValue to 1. After 200 ms it
 * saves the die and sets scaleInAfterLive to position - 1.
 */
package app.dice

import kotlinx.coroutines.delay

suspend fun updateItemCoroutine(viewModel: DiceViewModel, position: Int, sides: String, type: String) {
    val dice = viewModel.diceLiveData.getValue()
    if (dice == null) return
    val data = dice[position]
    if (data == null) return
    data.numberOfSides = sides.toInt()
    data.type = type
    data.Step = 1
    data.minValue = 1
    delay(200)
    viewModel.updateDieSuspending( data)
    viewModel.scaleInAfterLive.value = position - 1
}
