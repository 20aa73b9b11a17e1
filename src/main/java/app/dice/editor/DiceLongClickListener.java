/*
 * Long-click handler shared by the dice editor and dice roll screens, where the kind given at
 * construction decides how the three Object fields are cast. Kind 0 opens a color menu on the
 * editor's preview cube, forces item icons on through reflection, and hands menu clicks to a
 * kind-0 DieMenuClickListener. Any other kind logs a remove-all analytics event and, if the roll
 * view model holds dice, asks for confirmation before a kind-1 RemoveOrResetDialogListener acts.
 * Both paths consume the long click.
 */
package app.dice.editor;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import app.databinding.DiceEditorBaseBinding;
import app.dice.DiceViewModel;
import app.dice.NoOpDialogListener;
import app.dice.RemoveOrResetDialogListener;
import androidx.fragment.app.FragmentActivity;
import app.mainui.DiceEditorListener;

import java.lang.reflect.Field;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DiceLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0 for the editor color menu, any other value for the
     * remove-all dialog.
     */
    public final int kind;
    /**
     * For kind 0 a DiceEditorFragment; otherwise a DiceEditorListener that must be a MainActivity.
     */
    public final Object owner;
    /**
     * For kind 0 the editor binding; otherwise the roll screen's DiceViewModel.
     */
    public final Object extra;
    /**
     * For kind 0 the DiceEditorViewModel; otherwise the DiceRollFragment.
     */
    public final Object extraHolder;

    public DiceLongClickListener(Object owner, Object extra, Object extraHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.extraHolder = extraHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object extraHolder = this.extraHolder;
        Object extra = this.extra;
        Object owner = this.owner;
        // The casts in each branch depend on kind, so a kind that does not match the stored
        // objects throws ClassCastException.
        switch (kind) {
            case 0:
                DiceEditorFragment editorFragment = (DiceEditorFragment) owner;
                DiceEditorBaseBinding binding = (DiceEditorBaseBinding) extra;
                DiceEditorViewModel diceEditorViewModel = (DiceEditorViewModel) extraHolder;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(diceEditorViewModel, "$diceEditorViewModel");
                // The menu is anchored to the preview cube, not to the view that was long-clicked.
                PopupMenu popupMenu = new PopupMenu(editorFragment.requireActivity(), binding.previewCube);
                MenuInflater inflater = popupMenu.getMenuInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getMenuInflater(...)");
                inflater.inflate(R.menu.change_color_menu, popupMenu.getMenu());
                try {
                    // Forces the popup to show item icons through the hidden popup helper.
                    Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
                    mPopup.setAccessible(true);
                    Object menuPopupHelper = mPopup.get(popupMenu);
                    menuPopupHelper.getClass()
                            .getDeclaredMethod("setForceShowIcon", Boolean.TYPE)
                            .invoke(menuPopupHelper, Boolean.TRUE);
                } catch (Exception e) {
                    Log.e("FirstFragment", "Error showing menu icons.", e);
                } finally {
                    // The finally shows the menu whether or not icons could be forced, so a
                    // reflection failure only loses the icons.
                    popupMenu.show();
                }
                // The click listener is attached after show and receives the same view model and
                // binding.
                popupMenu.setOnMenuItemClickListener(new DieMenuClickListener(diceEditorViewModel, binding, 0));
                return true;
            default:
                DiceEditorListener listener = (DiceEditorListener) owner;
                DiceViewModel diceRollViewModel = (DiceViewModel) extra;
                DiceRollFragment rollFragment = (DiceRollFragment) extraHolder;
                int zero = DiceRollFragment.ZERO;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(diceRollViewModel, "$diceRollViewModel");
                Intrinsics.checkNotNullParameter(rollFragment, "this$0");
                // The listener must be a MainActivity; any other implementation fails this cast.
                MainActivity mainActivity = (MainActivity) listener;
                FirebaseAnalytics firebaseAnalytics = mainActivity.firebaseAnalytics;
                // A null analytics field skips everything below and ends at the
                // uninitialized-property error.
                if (firebaseAnalytics != null) {
                    Bundle info = new Bundle();
                    info.putString("remove_all_dice", "button_LongClick");
                    firebaseAnalytics.logEvent("remove_all_dice_LongClick", info);
                    List diceList = diceRollViewModel.diceLiveData.getValue();
                    // No dialog for a null or empty dice list; the event is still logged and the
                    // click still consumed.
                    if (diceList != null && !diceList.isEmpty()) {
                        FragmentActivity activity = rollFragment.requireActivity();
                        AlertDialog alertDialog = null;
                        if (activity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(rollFragment.getString(R.string.delete_dialog_title));
                            builder.setMessage(rollFragment.getString(R.string.remove_all_dice_question));
                            // Only the Yes button changes data, through a kind-1
                            // RemoveOrResetDialogListener bound to the roll view model.
                            builder.setPositiveButton(R.string.confirm_yes, new RemoveOrResetDialogListener(diceRollViewModel, 1));
                            builder.setNegativeButton(R.string.confirm_no, new NoOpDialogListener(1));
                            alertDialog = builder.create();
                        }
                        if (alertDialog != null) {
                            alertDialog.show();
                        }
                    }
                    return true;
                }
                // Raises the uninitialized lateinit error for firebaseAnalytics; the following
                // throw only ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
        }
    }
}
