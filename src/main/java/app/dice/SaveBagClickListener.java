/*
 * Handles the OK button of the save-bag dialog. It reads the name typed into the dialog's text
 * field and launches SaveDiceAsBagCoroutine in the view model's scope with that name. It then logs
 * a bag-created analytics event and shows the saved toast. The listener must be the MainActivity,
 * whose analytics field is read directly.
 */
package app.dice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import app.mainui.DiceEditorListener;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SaveBagClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final DiceViewModel viewModel;
    public final AlertDialog.Builder builder;
    public final DiceRollFragment fragment;
    public final DiceEditorListener listener;

    public SaveBagClickListener(EditText editText, DiceViewModel viewModel, DiceEditorListener listener, AlertDialog.Builder builder, DiceRollFragment fragment) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.listener = listener;
        this.builder = builder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.editText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$editText");
        DiceViewModel viewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
        DiceEditorListener listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        AlertDialog.Builder builder = this.builder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this_apply");
        DiceRollFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The name is passed on exactly as typed, so an empty name reaches SaveDiceAsBagCoroutine
        // unchanged.
        String newBagName = editText.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBagName, "nameString");
        // launch returns at once, so everything after it, the toast included, runs before the save
        // coroutine has done its work, whatever its outcome.
        SaveDiceAsBagCoroutine saveDiceAsBagCoroutine = new SaveDiceAsBagCoroutine(newBagName, viewModel, null);
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveDiceAsBagCoroutine);
        FirebaseAnalytics firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
        // Missing analytics throws here after the save coroutine was launched, and no toast is
        // then shown.
        if (firebaseAnalytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("new_bag_created", "new bag");
        firebaseAnalytics.logEvent("new_bag_created", bundle);
        // The toast takes the dialog builder's context, and its message comes from the fragment's
        // resources.
        Toast.makeText(builder.getContext(), fragment.getString(R.string.die_saved_toast), Toast.LENGTH_SHORT).show();
    }
}
