/*
 * Holds five views as final fields (three EditText inputs, a ComposeView and a Button), each
 * assigned once in the constructor from an argument; a concrete subclass has to find the views and
 * pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.compose.ui.platform.ComposeView;


public abstract class CustomDiceBinding extends BindingBase {
    public final EditText CustomNumSidesTextField;
    public final ComposeView composeView;
    public final EditText incrementTextField;
    public final EditText minValueTextField;
    public final Button saveButton;

    /**
     * Arguments are stored as given, one per field, in the same order the fields are declared.
     */
    public CustomDiceBinding(View rootView, EditText customNumSidesTextField, ComposeView composeView, EditText incrementTextField, EditText minValueTextField, Button saveButton) {
        super(0, rootView, null);
        this.CustomNumSidesTextField = customNumSidesTextField;
        this.composeView = composeView;
        this.incrementTextField = incrementTextField;
        this.minValueTextField = minValueTextField;
        this.saveButton = saveButton;
    }
}
