package animation;

import androidx.compose.runtime.Composer;

import helpers.BannerAdSlot;

/**
 * The ad slot of the n-sided editor on API 28 and up.
 */
public final class EditorAdSlots {
    private EditorAdSlots() {
    }

    /** The slot on API 28 and up: the same banner as on older versions (the native ad pieces of unnamed/ stay out). */
    public static void adSlot(Composer composer, int changed) {
        // composer and changed are not passed on; the banner gets the fixed arguments 250, 6 and
        // 0.
        BannerAdSlot.bannerAdSlot(250, composer, 6, 0);
    }
}
