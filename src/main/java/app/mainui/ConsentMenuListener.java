/*
 * Menu-item handler that lets the user reopen the consent form at any time through the UMP SDK.
 */
package app.mainui;

import android.view.MenuItem;

import com.google.android.ump.UserMessagingPlatform;
import com.pelvalix.dice_simulator_baw.MainActivity;

public final class ConsentMenuListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public ConsentMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
        // Type 2 makes ConsentCallbacks show the form without checking consent status, then reload
        // it through a mode-1 dismiss listener.
        ConsentCallbacks consentCallbacks = new ConsentCallbacks(mainActivity, 2);
        // Load failures are dropped, so the click then does nothing visible.
        UserMessagingPlatform.OnConsentFormLoadFailureListener onError = formError -> { };
        // Loads the consent form; on success it is shown right away.
        UserMessagingPlatform.loadConsentForm(mainActivity, consentCallbacks, onError);
        // true marks the click as consumed.
        return true;
    }
}
