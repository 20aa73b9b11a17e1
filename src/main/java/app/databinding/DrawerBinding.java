/*
 * Abstract base keeping the layout's DrawerLayout in a public final field, with 0, the view and
 * null forwarded to BindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;


public abstract class DrawerBinding extends BindingBase {
	public DrawerBinding (View view, DrawerLayout drawerLayout) {
		super(0, view, null);
		this.drawerLayout = drawerLayout;
	}
	
	public static final int DEFAULT_FLAGS = 0;
	
	public final DrawerLayout drawerLayout;
	
}
