package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


/**
 * Dice list screen. Fields are final and set once in the constructor; the superclass gets 0 and
 * null.
 */
public abstract class DiceListBinding extends BindingBase {
    public final Button addBagButton;
    public final Button backButton;
    public final EditText bagNameText;
    public final FloatingActionButton fabButton;
    public final ImageView bagImage;
    public final RecyclerView listViewDices;
    public final ComposeView mainCompose;

    /**
     * The parameter order is different from the field declaration order. A subclass has to pass
     * the views in this order: add-bag button, back button, image, fab, compose view, list, then
     * input field.
     */
    public DiceListBinding(View rootView, Button addBagButton, Button backButton, ImageView bagImage, FloatingActionButton fabButton, ComposeView mainCompose, RecyclerView listViewDices, EditText bagNameText) {
        super(0, rootView, null);
        this.addBagButton = addBagButton;
        this.backButton = backButton;
        this.bagImage = bagImage;
        this.fabButton = fabButton;
        this.mainCompose = mainCompose;
        this.listViewDices = listViewDices;
        this.bagNameText = bagNameText;
    }
}
