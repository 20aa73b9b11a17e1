/*
 * Binds the about layout. The public constructor asks mapBindings for nine slots keyed by
 * viewIdIndex. The private one casts each slot and passes slots 6, 1, 4 and 5 to the base as the
 * terms, compose, OSS licenses and privacy views, keeping the rest as locals. It then registers
 * itself under the root's dataBinding tag and requests a rebind. After that only dirtyFlags
 * changes, always read and written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;


public final class AboutBinding extends AboutBaseBinding {
	public AboutBinding (final View view) {
		// Nine covers slot 0 plus ids 1 to 8 in viewIdIndex; a new mapped id needs this count
		// raised.
		this(view, mapBindings(null, view, 9, null, viewIdIndex));
	}

	private AboutBinding (final View view, final Object[] objArr) {
		super(view, (TextView) objArr[6], (ComposeView) objArr[1], (TextView) objArr[4], (TextView) objArr[5]);
		ImageView aboutImage = (ImageView) objArr[2];
		TextView aboutTitleText = (TextView) objArr[3];
		TextView aboutVersionText = (TextView) objArr[7];
		TextView copyrightyText = (TextView) objArr[8];
		ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
		constraintLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Starts dirty (1) so hasPendingBindings returns true until executeBindings has run once.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Clears all dirty bits under the lock used by hasPendingBindings.
		synchronized (this) {
            this.dirtyFlags = 0l;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
		}
        return true;
	}

	/**
	 * The -1 initializer is overwritten with 1 in the constructor.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static { viewIdIndex.put(R.id.compose_view, 1); 
				viewIdIndex.put(R.id.about_imageView, 2); 
				viewIdIndex.put(R.id.about_title_textView, 3); 
				viewIdIndex.put(R.id.ossLicenses, 4); 
				viewIdIndex.put(R.id.privacy_polivy_textview, 5); 
				viewIdIndex.put(R.id.Terms_conditions_textview, 6); 
				viewIdIndex.put(R.id.about_version_textView, 7); 
				viewIdIndex.put(R.id.copyright_text_textView, 8); 
				}

}
