/*
 * Limits the number-of-sides preference field to plain digits, so no minus sign or decimal point
 * can be typed; INSTANCE is the one shared listener.
 */
package shared;

import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;

/** The number of sides takes whole numbers only. */
public final class CustomNumSidesBindListener implements EditTextPreference.OnBindEditTextListener {
    public static final CustomNumSidesBindListener INSTANCE = new CustomNumSidesBindListener();

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
