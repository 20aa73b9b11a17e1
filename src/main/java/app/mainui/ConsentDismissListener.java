package app.mainui;

import com.pelvalix.dice_simulator_baw.MainActivity;

import f9.b_2;

public final class ConsentDismissListener implements b_2 {
    public final MainActivity activity;
    public final int mode;

    public ConsentDismissListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    /**
     * Called when the shown form is dismissed.
     */
    public final void a() {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        // Both modes currently do the same thing, loading a fresh consent form after dismissal.
        if (i == 0) {
            int flags = MainActivity.DEFAULT_FLAGS;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            mainActivity.loadConsentForm();
            return;
        }
        int flags = MainActivity.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.loadConsentForm();
    }
}
