/*
 * Abstract base for preview bindings that keeps one text view and one image view, each set once by
 * the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class AbstractPreviewBinding extends BindingBase {
    public final TextView textView;
    public final ImageView imageView;

    public AbstractPreviewBinding(View view, TextView textView, ImageView imageView) {
        super(0, view, null);
        this.textView = textView;
        this.imageView = imageView;
    }
}
