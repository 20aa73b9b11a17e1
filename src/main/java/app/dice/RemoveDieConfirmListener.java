/*
 * Runs when removal of one die is confirmed. It marks the index in scaleOutLive, clears that die's
 * lock flag, then starts a background coroutine that removes the die by its id.
 */
package app.dice;

import android.content.DialogInterface;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;


/** Confirms removal of a single die. */
public final class RemoveDieConfirmListener implements DialogInterface.OnClickListener {
    public final DiceViewModel viewModel;
    public final int dieIndex;

    public RemoveDieConfirmListener(DiceViewModel viewModel, int dieIndex) {
        this.viewModel = viewModel;
        this.dieIndex = dieIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        var dieToKill = dieIndex;
        viewModel.scaleOutLive.setValue(dieToKill);
        // diceLocked needs an entry for this index; otherwise this line throws before the
        // coroutine starts.
        viewModel.diceLocked[dieToKill].setValue(false);
        // The id is read by index here, before the coroutine starts. A null list passes a null id.
        var dieToRemove = viewModel.diceLiveData.getValue() == null ? null : viewModel.diceLiveData.getValue().get(dieToKill);
        var dieId = dieToRemove == null ? null : dieToRemove.dieId;
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveDieByIdInBackgroundCoroutine(viewModel, dieId, null));
    }
}
