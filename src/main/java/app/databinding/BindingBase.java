package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Thin base over ViewDataBinding that passes the three arguments through, for bindings that keep no
 * fields of their own; the other bindings' bases extend it too.
 */
public abstract class BindingBase extends ViewDataBinding {
	public BindingBase (int i, View view, Object obj) {
		super(obj, view, i);
	}

	/** The views of a layout by binding slot, for the mapper that builds the portrait roll-screen binding. */
	public static Object[] collectViews(View view, int count, SparseIntArray viewIds) {
		return mapBindings(null, view, count, null, viewIds);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		requestRebind();
	}
}
