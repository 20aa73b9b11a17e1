/*
 * Loads the dice builder preference screen from XML and gives three of its text preferences a
 * shared bind listener, which configures the edit field each time its dialog binds. Each lookup is
 * null-checked, so a key missing from the XML skips that listener instead of crashing.
 */
package com.pelvalix.dice_simulator_baw;

import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import shared.CustomNumSidesBindListener;
import shared.IncrementBindListener;
import shared.MinValueBindListener;

public final class DiceBuilderFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.dice_builder_preferences, rootKey);

        // The key strings must match the keys in dice_builder_preferences; on a mismatch
        // findPreference returns null and the listener is silently not set.
        EditTextPreference customNumSides = findPreference("CustomNumSides");
        if (customNumSides != null) {
            customNumSides.setOnBindEditTextListener(CustomNumSidesBindListener.INSTANCE);
        }

        EditTextPreference minValue = findPreference("NumSideMinValue");
        if (minValue != null) {
            minValue.setOnBindEditTextListener(MinValueBindListener.INSTANCE);
        }

        EditTextPreference increment = findPreference("increment");
        if (increment != null) {
            increment.setOnBindEditTextListener(IncrementBindListener.INSTANCE);
        }

    }
}
