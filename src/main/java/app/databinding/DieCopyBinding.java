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
 * Binding for the die copy layout; five image views get click callbacks and a button is mapped by
 * id.
 */
public final class DieCopyBinding extends DieCopyBindingBase implements OnClickCallback {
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
        // Only the copy button is looked up by id; slots 1 to 6 hold the tagged views cast in the
        // constructor.
        sparseIntArray.put(R.id.copy_die_button, 7);
    }

    public DieCopyBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private DieCopyBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.textView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView5.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each callback carries its own id; the view each one is attached to is set in
        // invalidateAll, not by name.
        this.mCallback4 = new OnClickCallback.Listener(this, 4, 1);
        this.mCallback5 = new OnClickCallback.Listener(this, 5, 1);
        this.mCallback2 = new OnClickCallback.Listener(this, 2, 1);
        this.mCallback3 = new OnClickCallback.Listener(this, 3, 1);
        this.mCallback1 = new OnClickCallback.Listener(this, 1, 1);
        synchronized (this) {
            // Bit 64 is the initial-bind flag that makes invalidateAll attach the click listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Clicks reach here through the callbacks but have no effect.
     */
    @Override
    public final void onCallbackClick() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock so a change made during binding sets them
            // dirty again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 64) != 0) {
            this.imageView1.setOnClickListener(this.mCallback1);
            // The pairing is not in order: imageView2 gets callback 4 and imageView3 callback 2.
            this.imageView2.setOnClickListener(this.mCallback4);
            this.imageView3.setOnClickListener(this.mCallback2);
            this.imageView4.setOnClickListener(this.mCallback3);
            this.imageView5.setOnClickListener(this.mCallback5);
        }
        // Mask 66 covers bit 64 and bit 2, so these checks run on the first bind too.
        if ((dirtyFlags & 66) != 0) {
            Intrinsics.checkNotNullParameter(this.imageView2, "<this>");
            Intrinsics.checkNotNullParameter(this.textView, "<this>");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
