/*
 * Carries the consent flow for MainActivity across both UMP success callbacks. An info update
 * success asks the activity to load the form when one is available. A form load success shows it,
 * gated by type, with a ConsentDismissListener that asks the activity to load the form again once
 * the user closes it.
 */
package app.mainui;

import com.pelvalix.dice_simulator_baw.MainActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;
    /**
     * Read only by onConsentFormLoadSuccess; ConsentMenuListener passes 2.
     */
    public final int type;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // When no form is available nothing further happens, and the form is never loaded.
        if (mainActivity.getConsentInformation().isConsentFormAvailable()) {
            mainActivity.loadConsentForm();
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // Type 1 shows the form only while consent is required; every other type shows it right away.
        if (i != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNull(consentForm);
            consentForm.show(mainActivity, new ConsentDismissListener(mainActivity, 1));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(consentForm);
        // Any other status, such as OBTAINED, leaves the form unshown and registers no dismiss
        // listener, so the load-and-show cycle stops here.
        if (mainActivity.getConsentInformation().getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(mainActivity, new ConsentDismissListener(mainActivity, 0));
        }
    }

    public ConsentCallbacks(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }
}
