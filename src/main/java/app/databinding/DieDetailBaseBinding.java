package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Base for the die detail layout: seven text views and two image views.
 */
public abstract class DieDetailBaseBinding extends BindingBase {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final ImageView imageView1;
    public final ImageView imageView2;

    public DieDetailBaseBinding(View view, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView1, ImageView imageView2) {
        super(0, view, null);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }
}
