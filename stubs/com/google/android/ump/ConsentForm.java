// Stand-in for the consent SDK's ConsentForm (User Messaging Platform): showing counts the form as shown, then the
// user's dismissal follows on the main thread, leaving the consent status OBTAINED as the SDK does.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        information.formsShown++;
        // This dismisses without any user input, unlike the SDK, which waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            onDismissed.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
