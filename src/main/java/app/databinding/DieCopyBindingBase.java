package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the bag list item binding: five images and the bag's text.
 */
public abstract class DieCopyBindingBase extends BindingBase {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;

    public DieCopyBindingBase(View view, ImageView imageView1, ImageView imageView2, TextView textView, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        super(0, view, null);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
    }
}
