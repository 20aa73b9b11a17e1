/*
 * Limits the step preference field to plain digits, so no minus sign or decimal point can be
 * typed; INSTANCE is the shared listener.
 */
package shared;

import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;

/** The step takes whole numbers only. */
public final class IncrementBindListener implements EditTextPreference.OnBindEditTextListener {
    public static final IncrementBindListener INSTANCE = new IncrementBindListener();

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
