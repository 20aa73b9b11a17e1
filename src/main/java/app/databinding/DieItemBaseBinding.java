package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dice2.DiceData;
import app.dice.savedDice.SavedDiceViewModel;

/**
 * Base for the die list item: the views of one die row plus the die data and view model.
 */
public abstract class DieItemBaseBinding extends BindingBase {
    /**
     * Kept at zero; subclasses set their own dirty bits.
     */
    public static final int sDefaultFlags = 0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ImageView imageView4;
    public final ImageView imageView5;
    /**
     * Read on click and rebind; may be null before data is set.
     */
    public DiceData mDiceData;
    public SavedDiceViewModel mViewModel;

    public DieItemBaseBinding(View view, ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageView4, ImageView imageView5) {
        super(0, view, null);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(SavedDiceViewModel viewModel);
}
