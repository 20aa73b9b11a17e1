package app.databinding;

import android.view.View;

import u3.f_2;

/**
 * Thin base that passes the three f_2 arguments through unchanged, for bindings that keep no
 * fields of their own.
 */
public abstract class BindingBase extends f_2 {
	public BindingBase (int i, View view, Object obj) {
		super(i, view, obj);
	}
	
}
