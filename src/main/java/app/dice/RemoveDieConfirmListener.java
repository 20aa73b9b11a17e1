package app.dice;

import android.content.DialogInterface;

import app.coroutines.CoroutineBuilders;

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
        viewModel.rollCountLive.k(dieToKill);
        // diceLocked is indexed directly, so dieIndex must lie within it, or this throws before
        // the removal starts.
        viewModel.diceLocked[dieToKill].k(false);
        var dieToRemove = viewModel.diceLiveData.d() == null ? null : viewModel.diceLiveData.d().get(dieToKill);
        // The id is null when d() yields null or the die has none. It is still handed to the
        // background removal.
        var dieId = dieToRemove == null ? null : dieToRemove.dieId;
        CoroutineBuilders.launch(viewModel.scope, null, 0,
            new RemoveDieByIdInBackgroundCoroutine(viewModel, dieId, null), 3);
    }
}
