/*
 * Supplies the options menu for two screens, chosen by kind. Kind 0 is the dice-roll screen, where
 * a save item opens a dialog for naming a new bag. Any other value is the saved-dice screen, where
 * save renames the bag, delete asks for confirmation and share sends the bag's data. The three
 * Object fields carry different types per kind and are cast in the handlers, so the caller must
 * pass them in the order the branch expects. Saving and renaming run in coroutines launched on a
 * view model's scope, and the handlers return without waiting for them.
 */
package app.dice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import app.databinding.DiceListBinding;
import app.mainui.DiceEditorListener;
import app.dice2.DiceBagData;
import app.dice.savedDice.SavedDiceViewModel;
import saved.DeleteBagClickListener;
import saved.RenameBagCoroutine;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SavedDiceMenuCallback implements MenuProvider {
    /**
     * For kind 0 these are the DiceRollFragment, its DiceViewModel and the DiceEditorListener;
     * otherwise they are the SavedDiceViewModel, the DiceListBinding and the SavedDiceFragment.
     */
    public final Object target;
    public final Object context;
    public final Object owner;
    public final int kind;

    public SavedDiceMenuCallback(Object target, Object context, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Every id looked up must be in the inflated menu, because findItem returns null for a
        // missing id and setVisible would then throw.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.findItem(R.id.saveSet).setVisible(true);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.findItem(R.id.saveSet).setVisible(true);
                menu.findItem(R.id.deleteSet).setVisible(true);
                menu.findItem(R.id.shareContent).setVisible(false);
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Dialog dialog = null;
        int itemId;
        switch (kind) {
            case 0: {
                // Stays false for any item other than saveSet, leaving that item to other
                // providers or the host.
                boolean result = false;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                itemId = menuItem.getItemId();
                if (itemId == R.id.saveSet) {
                    DiceRollFragment fragment = (DiceRollFragment) target;
                    DiceViewModel viewModel = (DiceViewModel) context;
                    DiceEditorListener listener = (DiceEditorListener) owner;
                    // The dialog layout is inflated without a parent; setView on the builder
                    // attaches it.
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_save_bag, null);
                    View findViewById = dialogView.findViewById(R.id.editTextBagNameDialog);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    EditText editText = (EditText) findViewById;
                    FragmentActivity activity = fragment.getActivity();
                    // A fragment with no activity shows no dialog, but the item still counts as
                    // handled.
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(fragment.getString(R.string.save_dialog_title));
                        builder.setIcon(R.drawable.beutel_e1_grau);
                        builder.setMessage(R.string.save_dice_bag_confirm_question);
                        builder.setView(dialogView);
                        // The listener receives the EditText, so it reads the name only when OK is
                        // pressed. It also receives the builder, whose context it uses for the
                        // toast.
                        builder.setPositiveButton(R.string.confirm_ok, new SaveBagClickListener(editText, viewModel, listener, builder, fragment));
                        builder.setNegativeButton(R.string.confirm_abort, new NoOpDialogListener(3));
                        dialog = builder.create();
                    } else {
                        dialog = null;
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    result = true;
                }
                return result;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                itemId = menuItem.getItemId();
                SavedDiceViewModel viewModel = (SavedDiceViewModel) target;
                SavedDiceFragment fragment = (SavedDiceFragment) owner;
                Context ctx;
                String feedback;
                // On this screen every recognised id returns true after its work, and only unknown
                // ids return false at the share check.
                if (itemId == R.id.deleteSet) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(fragment.getString(R.string.delete_dialog_title));
                        builder.setMessage(fragment.getString(R.string.delete_dice_bag_confirm_question));
                        // The item only opens the confirmation; DeleteBagClickListener runs only
                        // when the positive button is pressed. With no activity, nothing is shown
                        // and true is still returned.
                        builder.setPositiveButton(R.string.confirm_yes, new DeleteBagClickListener(viewModel, 1));
                        builder.setNegativeButton(R.string.confirm_no, new NoOpDialogListener(5));
                        dialog = builder.create();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (itemId == R.id.saveSet) {
                    // Rename the bag to the name entered in the text field
                    String newName = ((DiceListBinding) context).bagNameText.getText().toString();
                    viewModel.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newName, "newBagName");
                    // The rename runs as a coroutine, so the toast below appears before it
                    // finishes. The text is passed as typed, even when empty.
                    RenameBagCoroutine coroutine = new RenameBagCoroutine(viewModel, newName, null);
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                    ctx = fragment.getContext();
                    feedback = fragment.getString(R.string.die_saved_toast);
                    Toast.makeText(ctx, feedback, Toast.LENGTH_SHORT).show();
                } else {
                    if (itemId != R.id.shareContent) {
                        return false;
                    }
                    // Share the bag's data
                    String[] shareValues = new String[2];
                    // bagData is read separately for each slot, and with no bag loaded both slots
                    // stay null.
                    DiceBagData bagData = viewModel.bagData.getValue();
                    shareValues[0] = (bagData != null) ? bagData.name : null;
                    DiceBagData bagData1 = viewModel.bagData.getValue();
                    shareValues[1] = (bagData1 != null) ? bagData1.color : null;

                    // shareKeys is the two-entry list of name then color, and this list goes into
                    // the intent extra below.
                    ArrayList shareKeys = CollectionsKt.arrayListOf(shareValues);
                    // A limit of -1 keeps every element, and a null element is written as the text
                    // "null". For example, name Red and color blue become Red, then the separator,
                    // then blue.
                    String joined = CollectionsKt.joinToString(shareKeys, ".\u00fc-?.", "", "", -1, "...", null);
                    String[] delimiters = {".\u00fc-?."};
                    String delimiter = delimiters[0];
                    List rawList;
                    if (delimiter.length() == 0) {
                        rawList = StringsKt.split(joined, delimiters, false, 0);
                    } else {
                        // Each search restarts just past the previous match. The text after the
                        // last match is added once the loop ends, so k separators yield k + 1
                        // pieces.
                        int found = StringsKt.indexOf(joined, delimiter, 0, false);
                        if (found != -1) {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                pieces.add(joined.subSequence(start, found).toString());
                                start = delimiter.length() + found;
                                found = StringsKt.indexOf(joined, delimiter, start, false);
                            } while (found != -1);
                            pieces.add(joined.subSequence(start, joined.length()).toString());
                            rawList = pieces;
                        } else {
                            // With no separator in the text, the whole string is the single piece.
                            rawList = CollectionsKt.listOf(joined.toString());
                        }
                    }
                    // Each piece loses its surrounding whitespace, so " Red " becomes "Red".
                    List<String> trimmedList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(rawList, 10));
                    for (String item : (Iterable<String>) rawList) {
                        trimmedList.add(StringsKt.trim(item).toString());
                    }

                    // The text sent is this fixed HTML page, whatever the bag holds.
                    String htmlBody = "<!DOCTYPE html>\n<html>\n<head>\n<title>Page Title</title>\n</head>\n<body>\n\n<h1>This is a Heading</h1>\n<p>This is a paragraph.</p>\n\n</body>\n</html>";

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, htmlBody);
                    // The ArrayList goes in as a Serializable extra, carrying name and color in
                    // that order.
                    intent.putExtra("com.hhalsterapss.dice_simulator_baw.sharedDiceData", shareKeys);

                    String shareTitle = null;
                    DiceBagData bagData2 = viewModel.bagData.getValue();
                    if (bagData2 != null) shareTitle = bagData2.name;
                    // With no bag loaded, the title extra is null.
                    intent.putExtra(Intent.EXTRA_TITLE, shareTitle);

                    intent.setType("text/html");
                    // The chooser lets the user pick the receiving app, and its title argument is
                    // null.
                    Intent chooser = Intent.createChooser(intent, null);
                    fragment.startActivity(chooser);
                    ctx = fragment.getContext();
                    feedback = "share";
                    // The toast appears as soon as the chooser is started, not after anything has
                    // been sent.
                    Toast.makeText(ctx, feedback, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // does nothing
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        // does nothing
    }
}
