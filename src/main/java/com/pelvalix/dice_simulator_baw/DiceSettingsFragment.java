/*
 * Shows the dice settings screen by inflating dice_preferences; the preference framework stores
 * changes in shared preferences on its own.
 */
package com.pelvalix.dice_simulator_baw;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public final class DiceSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.dice_preferences, rootKey);
    }



}
