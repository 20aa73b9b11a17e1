package emojibuilder;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvalix.dice_simulator_baw.R;

import kotlin.jvm.internal.Ref;

import shared.SharedViewModel;

/**
 * Saves the emoji builder's die: its six sides under emoji_Dice&lt;n&gt;_side&lt;1..6&gt; (the keys of the
 * old roll screen) and the name under Custom_dice_name. The activity's SharedViewModel gets the
 * same sides, so the builder shows them when it opens again.
 */
public final class SaveButtonClickListener implements View.OnClickListener {
    private final SharedPreferences preferences;
    private final Fragment fragment;
    private final EditText[] sideTexts;
    private final Ref.ObjectRef<Integer> dieNumber;

    // prevIntent, the die number the builder was opened with, is not needed to save.
    public SaveButtonClickListener(SharedPreferences preferences, Fragment fragment, EditText[] sideTexts,
                                   Ref.ObjectRef<Integer> dieNumber, String prevIntent) {
        this.preferences = preferences;
        this.fragment = fragment;
        this.sideTexts = sideTexts;
        this.dieNumber = dieNumber;
    }

    @Override
    public void onClick(View view) {
        // Read at click time. If dieNumber holds null, unboxing throws here.
        int number = dieNumber.element;
        SharedViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(SharedViewModel.class);
        SharedPreferences.Editor editor = preferences.edit();
        for (int j = 0; j < 6; j++) {
            String side = sideTexts[j].getText().toString();
            editor.putString("emoji_Dice" + number + "_side" + (j + 1), side);
            // number starts at 1, so die 3 fills emojiDiceSides[2]. A number out of the array's
            // range throws before apply, and nothing is saved.
            viewModel.emojiDiceSides[number - 1][j] = side;
        }
        // requireView throws if the fragment has no view.
        EditText name = fragment.requireView().findViewById(R.id.custom_dice_name);
        editor.putString("Custom_dice_name", name.getText().toString());
        // apply updates the in-memory preferences at once and writes them to disk later.
        editor.apply();
    }
}
