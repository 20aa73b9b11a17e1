package app.dice

import kotlinx.coroutines.delay

suspend fun updateItemCoroutine(viewModel: DiceViewModel, position: Int, sides: String, colorname: String) {
    val l = viewModel.diceLiveData.getValue()
    if (l == null) return
    // Throws if position is outside the list.
    val data = l[position]
    if (data == null) return
    data.numberOfSides = sides.toInt()
    data.type = colorname
    data.Step = 1
    data.minValue = 1
    // Waits 200 ms before writing the change.
    val time2: Long = 200
    delay(time2)
    viewModel.updateDieSuspending( data)
    // The roll history receives position - 1, not position.
    viewModel.scaleInAfterLive.value = position - 1
}
