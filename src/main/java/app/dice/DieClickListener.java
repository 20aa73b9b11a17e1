/*
 * Handles a click on one die in one of two modes fixed at construction. In locking mode it flips
 * that die's locked LiveData and logs an analytics event. Otherwise it stops any speech, marks the
 * die as rolling, launches the roll coroutine plus optional sound and speech coroutines in the
 * view model's scope, and logs a roll event. The listener must be the MainActivity, whose
 * analytics field is read directly.
 */
package app.dice;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import app.mainui.DiceEditorListener;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DieClickListener implements View.OnClickListener {
    public final boolean locking;
    public final DiceViewModel viewModel;
    public final int index;
    public final DiceEditorListener listener;

    public DieClickListener(boolean locking, DiceViewModel viewModel, int index, DiceEditorListener listener) {
        this.locking = locking;
        this.viewModel = viewModel;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int ZERO = DiceRollFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        if (locking) {
            androidx.lifecycle.MutableLiveData<Boolean>[] diceLocks = viewModel.diceLocked;
            // areEqual treats a missing value like false, so null becomes true, true becomes
            // false, and false becomes true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(diceLocks[index].getValue(), true)) {
                // postValue delivers the change on the main thread later, so a getValue right
                // after this still returns the old flag.
                diceLocks[index].postValue(false);
            } else {
                diceLocks[index].postValue(true);
            }
            FirebaseAnalytics firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
            // Missing analytics throws UninitializedPropertyAccessException before logging, after
            // the lock change has already been posted.
            if (firebaseAnalytics == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            Bundle dieLockBundle = new Bundle();
            String label = "die_index_" + index;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "value");
            dieLockBundle.putString("die_locked_or_unlocked", label);
            firebaseAnalytics.logEvent("die_locked_or_unlocked", dieLockBundle);
        } else {
            if (viewModel.speechEnabled) {
                TextToSpeech tts = viewModel.textToSpeech;
                if (tts != null) {
                    // Any utterance in progress is stopped before the new roll begins. With speech
                    // on but no TextToSpeech set, the click throws instead.
                    tts.stop();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                    throw null;
                }
            }
            // setValue notifies observers of diceRolling synchronously, so they react before the
            // roll coroutine is launched.
            viewModel.diceRolling.setValue(index);
            RollSpecificDieCoroutine rollCoroutine = new RollSpecificDieCoroutine(viewModel, index, null);
            // The roll, sound and speech launches are independent, and this code sets no order
            // among them.
            BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, rollCoroutine);
            // With the dice sound on, the sound plays as a separate coroutine in the same scope as the
            // roll.
            if (viewModel.soundEnabled) {
                PlayRollSoundCoroutine coroutine = new PlayRollSoundCoroutine(viewModel, null);
                BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
            }
            if (viewModel.speechEnabled) {
                SpeakDiceTaskCoroutine speakDiceCoroutine = new SpeakDiceTaskCoroutine(viewModel, null);
                BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, speakDiceCoroutine);
            }
            FirebaseAnalytics firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
            if (firebaseAnalytics == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            Bundle dieRollBundle = new Bundle();
            String label2 = "die_index_" + index;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label2, "value");
            dieRollBundle.putString("single_die_rolled", label2);
            firebaseAnalytics.logEvent("single_die_rolled", dieRollBundle);
        }
    }
}
