package animation;

import androidx.compose.runtime.Composer;

/**
 * The ad slot composables of the n-sided editor.
 */
public final class EditorAdSlots {
    private EditorAdSlots() {
    }

    /** The slot on API 28 and up: the same banner as below (the native ad pieces of unnamed/ stay out). */
    public static void adSlot(Composer composer, int changed) {
        bannerAdSlot(250, composer, 6, 0);
    }

    /** A banner ad slot at most maxHeightDp high. */
    public static void bannerAdSlot(int maxHeightDp, Composer composer, int changed, int defaults) {
        helpers.BannerAdSlot.bannerAdSlot(maxHeightDp, composer, changed, defaults);
    }
}
