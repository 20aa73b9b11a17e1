/*
 * Binds the bags layout. mapBindings fills four slots from the root view using viewIdIndex, and
 * the private constructor casts them to the root ConstraintLayout, a RecyclerView and two buttons.
 * It then clears the root's tag, stores itself under the dataBinding tag and requests a rebind.
 * The three views are kept only as locals, so this binding exposes no view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvalix.dice_simulator_baw.R;


public final class BagsBinding extends BindingBase {
	public BagsBinding (final View view) {
		// Count 4 is slot 0 plus ids 1 to 3 from viewIdIndex.
		this(view, mapBindings(null, view, 4, null, viewIdIndex));
	}

	private BagsBinding (final View view, final Object[] objArr) {
		super(0, view, null);
		RecyclerView bagsList = (RecyclerView) objArr[1];
		Button buttonClearBags = (Button) objArr[2];
		FloatingActionButton buttonCreateBag = (FloatingActionButton) objArr[3];
		ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
		constraintLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Starts at 2, not 1 as in other bindings; hasPendingBindings only checks for a nonzero value, so
			// either starts it dirty.
			this.dirtyFlags = 2l;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Clearing to zero is the only way hasPendingBindings becomes false.
		synchronized (this) { this.dirtyFlags = 0l; }
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) { return false; }
		}
		return true;
	}

	/**
	 * Overwritten with 2 in the constructor.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static { viewIdIndex.put(R.id.bags_list, 1); 
				viewIdIndex.put(R.id.button_clear_bags, 2); 
				viewIdIndex.put(R.id.button_create_bag, 3); 
				}

}
