/*
 * Ad listener that shows the given native ad view once an ad loads: both variant branches call
 * setVisibility(0), the visible state. A failed load leaves the view as it was.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdListener;
import ads.LoadAdError;

public final class AdVisibilityListener extends AdListener {
   public final int variant;
   public final NativeAdView adView;

   public AdVisibilityListener(NativeAdView adView, int variant) {
      this.variant = variant;
      this.adView = adView;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
   }

   @Override
   public final void onAdLoaded() {
      switch(this.variant) {
      case 0:
         this.adView.setVisibility(0);
         break;
      default:
         this.adView.setVisibility(0);
         return;
      }
   }
}
