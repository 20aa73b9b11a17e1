/*
 * Binds a die preview layout whose text view and image view come from slots 2 and 1 of a ten-slot
 * bindings array. The constructor clears their tags and sets bit 64. The first executeBindings
 * then fills the text and image through DieBindingAdapters, passing no die data to the text
 * adapter, and attaches the single click listener to the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.OnClickCallback;
import com.pelvalix.dice_simulator_baw.R;
import ui.DieBindingAdapters;

public final class DicePreviewBinding extends AbstractPreviewBinding implements OnClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final OnClickCallback.Listener mCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.PreviewImage1, 3);
        sparseIntArray.put(R.id.preView1, 4);
        sparseIntArray.put(R.id.PreviewImage2, 5);
        sparseIntArray.put(R.id.preView2, 6);
        sparseIntArray.put(R.id.PreviewImage4, 7);
        sparseIntArray.put(R.id.preView4, 8);
        sparseIntArray.put(R.id.preview2D, 9);
    }

    public DicePreviewBinding(View view) {
        this(view, mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private DicePreviewBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (ImageView) bindings[1]);
        // -1 is replaced by 64 under the lock below, so the first pass covers both the content and
        // the listener blocks.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new OnClickCallback.Listener(this, 1, 1);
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 96 is bits 32 and 64. The constructor's 64 gives 64 & 96 = 64, so the text and image
        // bind on the first pass; a 32 alone would rebind them without reattaching the listener.
        if ((96 & dirtyFlags) != 0) {
            DieBindingAdapters.bindDieText(this.textView, null);
            DieBindingAdapters.bindImage(this.imageView);
        }
        // Only bit 64 attaches the listener, so it is set once and kept across later content
        // passes.
        if ((dirtyFlags & 64) != 0) {
            this.imageView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
