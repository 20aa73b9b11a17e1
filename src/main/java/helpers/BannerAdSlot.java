package helpers;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.BannerAdSlotRestart;

/**
 * The ad slot composables of the editors and the saved dice screen.
 */
public final class BannerAdSlot {
    private BannerAdSlot() {
    }

    /** A banner ad slot at most maxHeightDp high. */
    public static void bannerAdSlot(int maxHeightDp, Composer composer, int changed, int defaults) {
        // startRestartGroup pairs with endRestartGroup below; both run on every path, skipped or
        // not.
        composer = composer.startRestartGroup(-1235208163);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.changed(maxHeightDp) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            // Skipping keeps the banner already shown, so no new ad is requested.
            composer.skipToGroupEnd();
        } else {
            // An inline adaptive banner as wide as the screen.
            int widthDp = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
            // Modifier and update keep their defaults (bits 1 and 2 of the default mask).
            AndroidView_androidKt.AndroidView(context -> banner(context, widthDp, maxHeightDp), null, null, composer, 0, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose call the slot again by itself, with the same arguments, when it
            // recomposes.
            scope.updateScope(new BannerAdSlotRestart(maxHeightDp, changed, defaults));
        }
    }

    private static AdView banner(Context context, int widthDp, int maxHeightDp) {
        AdView banner = new AdView(context);
        // Inline adaptive: for this width, the ad library picks a height of at most maxHeightDp.
        banner.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(widthDp, maxHeightDp));
        banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Every new banner sends its own ad request.
        banner.loadAd(new AdRequest.Builder().build());
        return banner;
    }
}
