/*
 * Save button handler for the die editor. On click it logs an analytics event and then launches a
 * save task in the view model's scope: an edit task for an existing die or a create task carrying
 * the bag id for a new one. Both tasks get the text of the sides, minimum value and increment
 * fields as read at click time.
 */
package quarolia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.diceEditor_nSided.NsidedDiceEditorFragment;

import app.databinding.CustomDiceBinding;
import app.mainui.DiceEditorListener;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SaveNsidedDieClickListener implements View.OnClickListener {

   public final NsidedDiceEditorFragmentArgs args;
   public final NsidedDiceEditorFragment fragment;
   public final NsidedDiceEditorViewModel viewModel;
   public final CustomDiceBinding binding;

   public SaveNsidedDieClickListener(NsidedDiceEditorFragmentArgs args, NsidedDiceEditorFragment fragment, NsidedDiceEditorViewModel viewModel, CustomDiceBinding binding) {
      this.args = args;
      this.fragment = fragment;
      this.viewModel = viewModel;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      NsidedDiceEditorFragmentArgs args = this.args;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "$arguments");
      NsidedDiceEditorFragment fragment = this.fragment;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      NsidedDiceEditorViewModel viewModel = this.viewModel;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$nSidedDiceEditorViewModel");
      CustomDiceBinding binding = this.binding;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
      CoroutineScope scope;
      EditText numSidesField;
      EditText minValueField;
      EditText incrementField;
      // The edit flag from the navigation arguments decides between updating the die with the
      // given id and creating a new die.
      if (args.getEditDie()) {
         scope = viewModel.scope;
         numSidesField = binding.CustomNumSidesTextField;
         minValueField = binding.minValueTextField;
         incrementField = binding.incrementTextField;
         DiceEditorListener listener = fragment.eventListener;
         // The helper throws when the fragment's listener was never set, so the click stops with
         // nothing logged or saved.
         if (listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
         }

         // The listener must be a MainActivity, as its analytics instance is read from there; any
         // other implementation throws ClassCastException.
         MainActivity activity = (MainActivity) listener;
         long dieId = args.getDieID();
         FirebaseAnalytics analytics = activity.firebaseAnalytics;
         // With no analytics instance the click throws instead of saving, so logging always comes
         // before the launch.
         if (analytics != null) {
            // The event value joins the prefix and the id, so die 42 logs die_ID_42.
            StringBuilder builder = new StringBuilder("die_ID_");
            builder.append(dieId);
            String value = builder.toString();
            Bundle bundle = new Bundle();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            bundle.putString("n_sided_die_edited", value);
            analytics.logEvent("n_sided_die_edited", bundle);
            // Field text is copied as plain strings; empty fields pass "" on to the task.
            String numberOfSides = numSidesField.getText().toString();
            String minValue = minValueField.getText().toString();
            String step = incrementField.getText().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numberOfSides, "numberOfSides");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minValue, "minValue");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(step, "step");
            EditDieContinuation task = new EditDieContinuation(numberOfSides, minValue, step, viewModel, null);
            // The save runs on the main dispatcher under the view model's job, so clearing the
            // view model cancels it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
         }
      } else {
         scope = viewModel.scope;
         numSidesField = binding.CustomNumSidesTextField;
         minValueField = binding.minValueTextField;
         incrementField = binding.incrementTextField;
         DiceEditorListener listener = fragment.eventListener;
         if (listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
         }

         MainActivity activity = (MainActivity) listener;
         FirebaseAnalytics analytics = activity.firebaseAnalytics;
         // As in the edit branch, a missing analytics instance throws before any field is read or
         // task launched.
         if (analytics != null) {
            Bundle bundle = new Bundle();
            // New dice log a fixed value rather than an id, since none exists yet.
            bundle.putString("n_sided_die_created", "new_die");
            analytics.logEvent("n_sided_die_created", bundle);
            String numberOfSides = numSidesField.getText().toString();
            String minValue = minValueField.getText().toString();
            String step = incrementField.getText().toString();
            // The bag id comes from the arguments, defaulting to 0 when the bundle had none.
            long bagId = args.getBagID();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numberOfSides, "numberOfSides");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minValue, "minValue");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(step, "step");
            CreateDieContinuation task = new CreateDieContinuation(numberOfSides, minValue, step, bagId, viewModel, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
         } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
         }
      }
   }
}
