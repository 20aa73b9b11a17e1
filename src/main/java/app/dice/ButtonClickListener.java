/*
 * One click handler shared by several buttons. The mode picks the behaviour, and the three untyped
 * arguments are cast for that mode on every click. Mode 0 logs an analytics event and, when dice
 * exist, asks for confirmation before a RemoveOrResetDialogListener acts on the view model. Mode 1
 * logs an event and, below the dice limit, opens the add-die popup, whose clicks go to a
 * DieMenuClickListener. Every other mode flips a shared boolean so that three preview slots
 * alternate between two halves of a six-sided die's texts and images.
 */
package app.dice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import app.databinding.DiceEditorBaseBinding;
import app.dice.editor.DieMenuClickListener;
import app.mainui.DiceEditorListener;
import kotlin.jvm.internal.Ref;

public class ButtonClickListener implements View.OnClickListener {
    // --------------------------------- things that are the OnClickListeners for many items --------------------------------------

    public final int mode;
    /**
     * Cast on each click according to mode. Types that do not match the constructor's contract
     * make onClick throw ClassCastException.
     */
    public final Object arg1, arg2, arg3;

    /**
     * Modes 0 and 1 expect a DiceEditorListener that is a MainActivity, a DiceViewModel and a
     * DiceRollFragment. Any other mode expects a Ref.BooleanRef, a DiceEditorBaseBinding and a Uri
     * array.
     */
    public ButtonClickListener(Object arg1, Object arg2, Object arg3, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                DiceEditorListener listener = (DiceEditorListener) arg1;
                DiceViewModel diceRollViewModel = (DiceViewModel) arg2;
                DiceRollFragment fragment = (DiceRollFragment) arg3;
                // The listener must actually be a MainActivity, because its firebaseAnalytics
                // field is read directly.
                FirebaseAnalytics firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
                var fireAnalyticsBundle = new Bundle();
                fireAnalyticsBundle.putString("remove_die", "button_Click");
                var name = "remove_die_Click";
                // The event is logged on every click, even when there is no die to remove and no
                // dialog follows.
                firebaseAnalytics.logEvent(name, fireAnalyticsBundle);
                // A null or empty list skips the dialog entirely, so the click only logs the
                // event.
                if (diceRollViewModel.diceLiveData.getValue() != null && !diceRollViewModel.diceLiveData.getValue().isEmpty()) {
                    var activity = fragment.getActivity();
                    Dialog alertDialog;
                    if (activity != null) {
                        var builder = new AlertDialog.Builder(activity);
                        builder.setTitle(fragment.getString(R.string.delete_dialog_title));
                        builder.setMessage(fragment.getString(R.string.remove_last_added_die_question));
                        // Mode 0 of RemoveOrResetDialogListener is attached to the yes button, so
                        // it acts only when the user confirms.
                        var confirmButtonListener = new RemoveOrResetDialogListener(diceRollViewModel, 0);
                        builder.setPositiveButton(R.string.confirm_yes, confirmButtonListener);
                        var cancelButtonListener = new NoOpDialogListener(0);
                        builder.setNegativeButton(R.string.confirm_no, cancelButtonListener);
                        // create and show the alert dialog
                        alertDialog = builder.create();
                    } else {
                        // Without an attached activity there is no context for the dialog, so the
                        // click does nothing further.
                        alertDialog = null;
                    }

                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
                return;
            }

            case 1:  // the add_die button was preseed
                DiceEditorListener listener = (DiceEditorListener) arg1;
                DiceViewModel diceRollViewModel = (DiceViewModel) arg2;
                DiceRollFragment fragment = (DiceRollFragment) arg3;
                var firebaseAnalytics = ((MainActivity) listener).firebaseAnalytics;
                var bundle = new Bundle();
                bundle.putString("add_die", "button_click");
                var name2 = "add_die_event";
                firebaseAnalytics.logEvent(name2, bundle);
                // Limit of twelve dice: with 12 or more already listed, the click ends here after
                // logging, while 11 still lets the popup open. A null list is treated as room to
                // add.
                if (diceRollViewModel.diceLiveData.getValue() != null && diceRollViewModel.diceLiveData.getValue().size() > 11) {
                    return;
                }
                var popup = new PopupMenu(fragment.requireContext(), view);
                popup.inflate(R.menu.add_dice_menu);
                try {
                    // Reflection reaches PopupMenu's private mPopup helper and calls
                    // setForceShowIcon(true) so the menu items show their icons. If the field or
                    // method cannot be found or called, the error is only logged, and the finally
                    // block still shows the popup without forced icons.
                    var field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    var menuPopupHelper = field.get(popup);
                    var setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                } catch (Exception e) {
                    Log.e("FirstFragment", "Error showing menu icons.", e);
                } finally {
                    popup.show();
                }
                // The item listener gets the same view model and fragment, with mode 2, and is
                // attached after show.
                var listener2 = new DieMenuClickListener(diceRollViewModel, fragment, 2);
                popup.setOnMenuItemClickListener(listener2);
                return;

            default: {
                // toggles the preview between sides 1, 2, 4 and sides 3, 5, 6
                Ref.BooleanRef toggle = (Ref.BooleanRef) arg1;
                DiceEditorBaseBinding binding = (DiceEditorBaseBinding) arg2;
                // The array is indexed by side minus one, so it needs at least six entries. A
                // shorter array throws inside the try below.
                Uri[] uriArray = (Uri[]) arg3;

                // When toggle.element is true, this click shows sides 1, 2 and 4 and sets the flag
                // to false. The next click then shows sides 3, 5 and 6 in the same three slots,
                // and the two halves keep alternating.
                if (toggle.element) {
                    binding.preView1.setText(binding.side1Text.getText());
                    binding.preView2.setText(binding.side2Text.getText());
                    binding.preView4.setText(binding.side4Text.getText());
                    try {
                        binding.previewImage1.setImageURI(uriArray[0]);
                        binding.previewImage2.setImageURI(uriArray[1]);
                        binding.previewImage4.setImageURI(uriArray[3]);
                    } catch (Exception e) {
                        Log.e("DiceRollFragment", "Error setting PreviewImageUri.", e);
                        try {
                            binding.previewImage1.setImageURI(null);
                            binding.previewImage2.setImageURI(null);
                            binding.previewImage4.setImageURI(null);
                        } catch (Exception e2) {
                            Log.e("DiceBindingUtils", "Error setting ImageUri to null.", e2);
                        }
                    }
                    // Flipped even when the images failed, so the next click still shows the other
                    // half.
                    toggle.element = false;
                    return;
                } else {
                    binding.preView1.setText(binding.side3Text.getText());
                    binding.preView2.setText(binding.side5Text.getText());
                    binding.preView4.setText(binding.side6Text.getText());
                    try {
                        // Array positions 2, 4 and 5 hold the URIs of sides 3, 5 and 6.
                        binding.previewImage1.setImageURI(uriArray[2]);
                        binding.previewImage2.setImageURI(uriArray[4]);
                        binding.previewImage4.setImageURI(uriArray[5]);
                    } catch (Exception e) {
                        Log.e("DiceEditorFragment", "Error setting PreviewImageUri.", e);
                        try {
                            binding.previewImage1.setImageURI(null);
                            binding.previewImage2.setImageURI(null);
                            binding.previewImage4.setImageURI(null);
                        } catch (Exception e2) {
                            Log.e("DiceBindingUtils", "Error setting ImageUri to null.", e2);
                        }
                    }
                    // Set back to true, so the next click returns to sides 1, 2 and 4.
                    toggle.element = true;
                    return;
                }
            }
        }
    }
}
