/*
 * Abstract holder for the die detail layout's views: the die text, six side labels and two images.
 * Each is assigned once from the subclass constructor and exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class DieDetailBaseBinding extends BindingBase {
    public final TextView dieText;
    public final TextView side1Text;
    public final TextView side2Text;
    public final TextView side3Text;
    public final TextView side4Text;
    public final TextView side5Text;
    public final TextView side6Text;
    public final ImageView dieImage;
    public final ImageView diePicture;

    /**
     * Arguments follow field order, and DieDetailBinding fills them from non-sequential slots.
     */
    public DieDetailBaseBinding(View view, TextView dieText, TextView side1Text, TextView side2Text, TextView side3Text, TextView side4Text, TextView side5Text, TextView side6Text, ImageView dieImage, ImageView diePicture) {
        super(0, view, null);
        this.dieText = dieText;
        this.side1Text = side1Text;
        this.side2Text = side2Text;
        this.side3Text = side3Text;
        this.side4Text = side4Text;
        this.side5Text = side5Text;
        this.side6Text = side6Text;
        this.dieImage = dieImage;
        this.diePicture = diePicture;
    }
}
