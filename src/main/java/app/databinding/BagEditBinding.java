/*
 * Binds the bag edit screen's seven views into the superclass fields. Each view is read from the
 * mapBindings array at the slot that sViewsWithIds gives its id, and the root layout sits in slot
 * 0. The binding has no variables: executeBindings only clears mDirtyFlags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvalix.dice_simulator_baw.R;

public final class BagEditBinding extends DiceListBinding {
    /**
     * Maps each view id to its slot in the eight-entry bindings array. For example, R.id.add_bag
     * is slot 3, which the constructor reads as the first Button.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.compose_view, 1);
        sparseIntArray.put(R.id.dice_list, 2);
        sparseIntArray.put(R.id.add_bag, 3);
        sparseIntArray.put(R.id.button_create_die, 4);
        sparseIntArray.put(R.id.back_button, 5);
        sparseIntArray.put(R.id.bag_image, 6);
        sparseIntArray.put(R.id.editTextBagName, 7);
    }

    public BagEditBinding(View view) {
        // 8 is the slot count: the root at 0 plus ids 1 to 7.
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private BagEditBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[3], (Button) bindings[5], (ImageView) bindings[6], (FloatingActionButton) bindings[4], (ComposeView) bindings[1], (RecyclerView) bindings[2], (EditText) bindings[7]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting 2 under the lock makes hasPendingBindings report work until executeBindings runs
        // once.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
