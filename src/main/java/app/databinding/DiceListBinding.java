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
    public final Button adsDiceList;
    public final Button adsRemoveDiceList;
    public final EditText diceInputTextField;
    public final FloatingActionButton fabButton;
    public final ImageView imgView;
    public final RecyclerView listViewDices;
    public final ComposeView mainCompose;

    /**
     * The parameter order is different from the field declaration order. A subclass has to pass
     * the views in this order: ads button, remove-ads button, image, fab, compose view, list, then
     * input field.
     */
    public DiceListBinding(View rootView, Button adsDiceList, Button adsRemoveDiceList, ImageView imgView, FloatingActionButton fabButton, ComposeView mainCompose, RecyclerView listViewDices, EditText diceInputTextField) {
        super(0, rootView, null);
        this.adsDiceList = adsDiceList;
        this.adsRemoveDiceList = adsRemoveDiceList;
        this.imgView = imgView;
        this.fabButton = fabButton;
        this.mainCompose = mainCompose;
        this.listViewDices = listViewDices;
        this.diceInputTextField = diceInputTextField;
    }
}
