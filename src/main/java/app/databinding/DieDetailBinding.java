package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;
import ui.DieBindingAdapters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding for the die detail layout; it binds placeholder content with no die data.
 */
public final class DieDetailBinding extends DieDetailBaseBinding {
    public long mDirtyFlags;

    public DieDetailBinding(View view) {
        // Null id map: every slot is a tagged view, slot 0 being the root layout.
        this(view, mapBindings(null, view, 10, null, null));
    }

    private DieDetailBinding(View view, Object[] bindings) {
        // textView1 takes slot 9 and the image views slots 1 and 2, so slot order differs from
        // field order.
        super(view, (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 64 is the first-bind flag, inside mask 96, so the detail views get bound once on
            // creation.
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
        // Texts 2 to 7 only get their non-null check; no value is written to them.
        if ((dirtyFlags & 96) != 0) {
            // Null is passed as the die, so the binders run without data.
            DieBindingAdapters.bindDieText(this.textView1, null);
            Intrinsics.checkNotNullParameter(this.textView2, "<this>");
            Intrinsics.checkNotNullParameter(this.textView3, "<this>");
            Intrinsics.checkNotNullParameter(this.textView4, "<this>");
            Intrinsics.checkNotNullParameter(this.textView5, "<this>");
            Intrinsics.checkNotNullParameter(this.textView6, "<this>");
            Intrinsics.checkNotNullParameter(this.textView7, "<this>");
            DieBindingAdapters.bindImage(this.imageView1);
            // The second image goes through the die image binder with no die.
            DieBindingAdapters.bindDieImage(this.imageView2, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
