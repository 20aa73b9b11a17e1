/*
 * Binds the die detail layout. Ten slots from mapBindings, given no id map, fill the root and the
 * nine base views. The constructor clears each view's tag, stores itself under R.id.dataBinding
 * and sets bit 64. executeBindings then passes null die data to the text and picture adapters,
 * calls bindImage for dieImage and only null-checks the six side labels.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;
import ui.DieBindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class DieDetailBinding extends DieDetailBaseBinding {
    public long mDirtyFlags;

    public DieDetailBinding(View view) {
        this(view, mapBindings(null, view, 10, null, null));
    }

    private DieDetailBinding(View view, Object[] bindings) {
        // dieText takes slot 9 and the image views slots 1 and 2, so slot order differs from
        // field order.
        super(view, (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dieText.setTag(null);
        this.side1Text.setTag(null);
        this.side2Text.setTag(null);
        this.side3Text.setTag(null);
        this.side4Text.setTag(null);
        this.side5Text.setTag(null);
        this.side6Text.setTag(null);
        this.dieImage.setTag(null);
        this.diePicture.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 64 makes the first executeBindings run the content block. Nothing in this class sets
        // any other bit.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 96 covers bits 32 and 64. With only the constructor's 64 set, 64 & 96 = 64 and the block
        // runs, handing the adapters null instead of a die.
        if ((dirtyFlags & 96) != 0) {
            DieBindingAdapters.bindDieText(this.dieText, null);
            Intrinsics.checkNotNullParameter(this.side1Text, "<this>");
            Intrinsics.checkNotNullParameter(this.side2Text, "<this>");
            Intrinsics.checkNotNullParameter(this.side3Text, "<this>");
            Intrinsics.checkNotNullParameter(this.side4Text, "<this>");
            Intrinsics.checkNotNullParameter(this.side5Text, "<this>");
            Intrinsics.checkNotNullParameter(this.side6Text, "<this>");
            DieBindingAdapters.bindImage(this.dieImage);
            DieBindingAdapters.bindDieImage(this.diePicture, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
