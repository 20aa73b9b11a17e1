/*
 * Holds the views of a bag list item for data binding: five image views and the name text, handed
 * in by a subclass and fixed for the binding's life. The constructor passes 0 and null up to
 * BindingBase and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the bag list item binding: five images and the bag's text.
 */
public abstract class BagItemBaseBinding extends BindingBase {
    public final ImageView bagItemImage;
    public final ImageView bagItemDie3;
    public final TextView bagItemName;
    public final ImageView bagItemDie1;
    public final ImageView bagItemDie2;
    public final ImageView bagItemDie4;

    public BagItemBaseBinding(View view, ImageView bagItemImage, ImageView bagItemDie3, TextView bagItemName, ImageView bagItemDie1, ImageView bagItemDie2, ImageView bagItemDie4) {
        super(0, view, null);
        this.bagItemImage = bagItemImage;
        this.bagItemDie3 = bagItemDie3;
        this.bagItemName = bagItemName;
        this.bagItemDie1 = bagItemDie1;
        this.bagItemDie2 = bagItemDie2;
        this.bagItemDie4 = bagItemDie4;
    }
}
