/*
 * Abstract holder for a saved-die row: nine views passed in by the subclass, plus the two bound
 * variables. mDiceData and mViewModel are filled by the subclass setters and read by
 * executeBindings or on a click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dice2.DiceData;
import app.dice.savedDice.SavedDiceViewModel;

public abstract class DieItemBaseBinding extends BindingBase {
    public static final int sDefaultFlags = 0;
    public final ImageView diePicture;
    public final ImageView photo4;
    public final ImageView photo5;
    public final TextView dieText;
    public final TextView side1Text;
    public final TextView side3Text;
    public final TextView side5Text;
    public final ImageView shapeImage;
    public final ImageView cubeImage;
    public DiceData mDiceData;
    public SavedDiceViewModel mViewModel;

    public DieItemBaseBinding(View view, ImageView diePicture, ImageView photo4, ImageView photo5, TextView dieText, TextView side1Text, TextView side3Text, TextView side5Text, ImageView shapeImage, ImageView cubeImage) {
        super(0, view, null);
        this.diePicture = diePicture;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.dieText = dieText;
        this.side1Text = side1Text;
        this.side3Text = side3Text;
        this.side5Text = side5Text;
        this.shapeImage = shapeImage;
        this.cubeImage = cubeImage;
    }

    /**
     * Implementations store the model and flag a rebind; in DieItemBinding the model is read only
     * when a click arrives.
     */
    public abstract void setViewModel(SavedDiceViewModel viewModel);
}
