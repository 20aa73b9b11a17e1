package app.dice.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDieCoroutine2(viewModel: DiceViewModel, dieID:Long){
    // The load runs on the IO dispatcher; postValue lets the result be delivered from any thread.
    viewModel.dieLiveData.postValue(
        withContext(Dispatchers.IO) { LoadDieLambda(viewModel, dieID) }
    )
}
