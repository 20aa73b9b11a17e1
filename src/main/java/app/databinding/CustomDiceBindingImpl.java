/*
 * Connects the abstract custom-dice binding to a real view tree. The public constructor has
 * mapBindings fill a 13-slot array from the root view using viewIndexes. The private constructor
 * then passes five of those slots to the parent, tags the root with this binding, marks work
 * pending and requests a rebind. executeBindings and hasPendingBindings share pendingFlags and
 * read or write it only while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;

public final class CustomDiceBindingImpl extends CustomDiceBinding {
    // Maps each view id to its slot in the bound views array
    public static final SparseIntArray viewIndexes;
    /**
     * A nonzero value means bindings are pending; executeBindings resets it to 0.
     */
    public long pendingFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.scrollView2, 1);
        viewIndexes.put(R.id.LLayout, 2);
        viewIndexes.put(R.id.Uberschrift_dn, 3);
        viewIndexes.put(R.id.CustomNumSidesTitle, 4);
        viewIndexes.put(R.id.CustomNumSides_text_field, 5);
        viewIndexes.put(R.id.min_value_Title, 6);
        viewIndexes.put(R.id.min_value_text_field, 7);
        viewIndexes.put(R.id.increment_text_Title, 8);
        viewIndexes.put(R.id.increment_text_field, 9);
        viewIndexes.put(R.id.save_button, 10);
        viewIndexes.put(R.id.adsLayout, 11);
        viewIndexes.put(R.id.compose_view, 12);
    }

    public CustomDiceBindingImpl(View rootView) {
        // Slot 0 holds the root layout and slots 1 to 12 hold the mapped ids, which gives 13
        // slots.
        this(rootView, mapBindings(null, rootView, 13, null, viewIndexes));
    }

    private CustomDiceBindingImpl(View rootView, Object[] bindings) {
        // Slots trace back through viewIndexes: 5 is CustomNumSides_text_field, 12 is
        // compose_view, 9 is increment_text_field, 7 is min_value_text_field and 10 is
        // save_button.
        super(rootView, (EditText) bindings[5], (ComposeView) bindings[12], (EditText) bindings[9], (EditText) bindings[7], (Button) bindings[10]);
        // All bits are set first, then narrowed to 2 under the lock before requestRebind runs.
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the R.id.dataBinding key, so it can be
        // fetched back from the view by that key.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
