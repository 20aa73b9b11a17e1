/*
 * Lets the minimum-value preference field take a leading minus sign as well as digits, but no
 * decimal point, because only the signed flag is added to the number class.
 */
package shared;

import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;

/** The minimum value takes whole numbers, negative ones too. */
public final class MinValueBindListener implements EditTextPreference.OnBindEditTextListener {
    public static final MinValueBindListener INSTANCE = new MinValueBindListener();

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
    }
}
