/*
 * Abstract holder for four views a subclass looks up: the terms, OSS licenses and privacy
 * TextViews and a ComposeView. Its constructor only copies them into public final fields for
 * callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;


public abstract class AboutBaseBinding extends BindingBase {
	public AboutBaseBinding (View view, TextView termsText, ComposeView composeView, TextView ossLicensesText, TextView privacyText) {
		// Passes 0 and null to ViewDataBinding like the other bindings here.
		super(0, view, null);
		this.termsText = termsText;
		this.composeView = composeView;
		this.ossLicensesText = ossLicensesText;
		this.privacyText = privacyText;
	}
	
	public final TextView termsText;
	
	public final ComposeView composeView;
	
	public final TextView ossLicensesText;
	
	public final TextView privacyText;
	
}
