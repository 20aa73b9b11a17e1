package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelvalix.dice_simulator_baw.R;

import androidx.viewbinding.ViewBindings;

public final class MainDrawerBinding extends DrawerBinding {
	public MainDrawerBinding (final View view) {
		// The view array has three slots: root DrawerLayout at 0, an included layout at 1 and the
		// navigation view at 2 from viewIdIndex.
		this(view, mapBindings(null, view, 3, null, viewIdIndex));
	}

	private MainDrawerBinding (final View view, final Object[] objArr) {
		super(view, (DrawerLayout) objArr[0]);
		NavigationView navigationView = (NavigationView) objArr[2];
		// Clears the root's tag so the binding tag set below is the only tag on the view.
		this.drawerLayout.setTag(null);
		Object object = objArr[1];
		// Slot 1 may be null; only when present is it checked for a toolbar.
		if (object != null) {
			View rootView = (View) object;
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
			Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
			// A missing toolbar fails here at bind time with the resource name, not later with a
			// bare cast or null error.
			if (toolBar == null) {
				String missingId = rootView.getResources().getResourceName(R.id.toolbar);
				throw new NullPointerException("Missing required view with ID: " + missingId);
			}
		}
		// The binding is stored on the view under the dataBinding id so it can be looked up again
		// from the view.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Marks the binding dirty (1) before the first pass, so hasPendingBindings reports pending work until
			// executeBindings clears it.
			this.dirtyFlags = 1l;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Clears every dirty bit; nothing else is set, as the layout has no bound variables.
		synchronized (this) { this.dirtyFlags = 0l; }
	}

	@Override
	public final boolean hasPendingBindings() {
		// Reads the flags under the same lock as the writers so a clear and a check cannot
		// interleave.
		synchronized (this) {
			if (this.dirtyFlags == 0) { return false; }
		}
		return true;
	}

	/**
	 * Holds -1 only until the constructor sets 1.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Maps view id to its slot in the array built by ViewDataBinding.mapBindings; slots missing here are filled by
	 * other means.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static { viewIdIndex.put(R.id.nav_view, 2); }

}
