// Stand-in for the Google Mobile Ads SDK ad size (the SDK is not served here). Ads never fill, so no size is used.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, 0);
    }
}
