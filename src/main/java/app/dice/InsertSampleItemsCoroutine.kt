/*
 * Builds four sample six-sided dice, each in its own DiceData, and passes them to saveDieDelayed.
 * The delay argument grows by 20 per die, so the four dice get 20, 40, 60 and 80.
 */
package app.dice

import app.dice2.DiceData

suspend fun insertSampleItemsCoroutine(viewModel: DiceViewModel): Unit {
    var d = DiceData()
    d.numberOfSides = 6
    d.type = "typeVariant"
    d.color = "blue"
    var time: Long = 20
    viewModel.saveDieDelayed(d, time)
    time += 20
    // A fresh DiceData is made here, so the object already passed in the previous call is not
    // changed by the assignments below.
    d = DiceData()
    d.numberOfSides = 6
    d.type = "emoji"
    d.side1 = "\uD83E\uDD10"
    d.side2 = "\uD83D\uDE01"
    d.side3 = "\uD83D\uDE05"
    d.side4 = "\uD83E\uDD23"
    d.side5 = "\uD83D\uDE0D"
    d.side6 = "\uD83D\uDE1C"
    d.color = "white"
    viewModel.saveDieDelayed(d, time)
    time += 20
    d = DiceData()
    d.numberOfSides = 6
    d.type = "emoji"
    d.side1 = "\u2764"
    d.side2 = "\uD83D\uDCAF"
    d.side3 = "\uD83E\uDD51"
    d.side4 = "\uD83D\uDC37"
    d.side5 = "\uD83C\uDF3C"
    d.side6 = "\uD83C\uDF32"
    d.color = "black"
    viewModel.saveDieDelayed(d, time)
    time += 20
    d = DiceData()
    d.numberOfSides = 6
    d.color = "red"
    d.type = "default"
    viewModel.saveDieDelayed(d, time)

}
