/*
 * Reacts to the consent form closing by asking MainActivity to load the consent form again.
 */
package app.mainui;

import com.pelvalix.dice_simulator_baw.MainActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;
    /**
     * 0 when created by the REQUIRED-gated path in ConsentCallbacks, 1 otherwise; both branches
     * below make the same call.
     */
    public final int mode;

    public ConsentDismissListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The FormError argument is not read, so a dismissal caused by an error reloads just like
        // a normal one.
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            mainActivity.loadConsentForm();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.loadConsentForm();
    }
}
