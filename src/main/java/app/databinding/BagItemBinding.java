/*
 * Binds a bag row from an eight-slot bindings array. The constructor clears each view's tag and
 * creates five click listeners, then sets flag 64 so the first executeBindings attaches them.
 * executeBindings swaps the flags out under the lock: bit 64 wires the listeners, and mask 66 only
 * null-checks two views. hasPendingBindings stays true while any bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.OnClickCallback;
import com.pelvalix.dice_simulator_baw.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding for the bag list item layout; five image views get click callbacks and a button is mapped by
 * id.
 */
public final class BagItemBinding extends BagItemBaseBinding implements OnClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final OnClickCallback.Listener mCallback4;
    public final OnClickCallback.Listener mCallback5;
    public final OnClickCallback.Listener mCallback2;
    public final OnClickCallback.Listener mCallback3;
    public final OnClickCallback.Listener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.copy_die_button, 7);
    }

    public BagItemBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private BagItemBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6]);
        // The field starts with all bits set and is narrowed to 64 under the lock below, so the
        // first pass runs the listener block.
        this.mDirtyFlags = -1L;
        this.bagItemImage.setTag(null);
        this.bagItemDie3.setTag(null);
        this.bagItemName.setTag(null);
        this.bagItemDie1.setTag(null);
        this.bagItemDie2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bagItemDie4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener pairs this binding, as the callback target, with its own id from 1 to 5.
        this.mCallback4 = new OnClickCallback.Listener(this, 4, 1);
        this.mCallback5 = new OnClickCallback.Listener(this, 5, 1);
        this.mCallback2 = new OnClickCallback.Listener(this, 2, 1);
        this.mCallback3 = new OnClickCallback.Listener(this, 3, 1);
        this.mCallback1 = new OnClickCallback.Listener(this, 1, 1);
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void onCallbackClick() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit set while binding runs is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No setter here sets 64, so this block runs only after the constructor: 64 & 64 is
        // non-zero once, and later passes lack the bit.
        if ((dirtyFlags & 64) != 0) {
            this.bagItemImage.setOnClickListener(this.mCallback1);
            // The pairing is not in order: bagItemDie3 gets callback 4 and bagItemDie1 callback 2.
            this.bagItemDie3.setOnClickListener(this.mCallback4);
            this.bagItemDie1.setOnClickListener(this.mCallback2);
            this.bagItemDie2.setOnClickListener(this.mCallback3);
            this.bagItemDie4.setOnClickListener(this.mCallback5);
        }
        // 66 covers bits 2 and 64, so this also runs on the first pass. It sets nothing and throws
        // only if either view is null.
        if ((dirtyFlags & 66) != 0) {
            Intrinsics.checkNotNullParameter(this.bagItemDie3, "<this>");
            Intrinsics.checkNotNullParameter(this.bagItemName, "<this>");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
