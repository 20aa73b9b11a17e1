// Stand-in for Google's User Messaging Platform (consent SDK, not served by Maven Central): no server is asked;
// the consent information of an app is kept in memory and the form is a plain in-memory form.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    /** One consent information per application, as in the SDK. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || information.app != app) {
            information = new ConsentInformation(app);
        }
        return information;
    }

    /** Loads a form (always available here) and hands it over on the main thread. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentForm form = new ConsentForm(getConsentInformation(context));
        // onFailure is never called here, unlike the SDK, which calls it when loading fails.
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
