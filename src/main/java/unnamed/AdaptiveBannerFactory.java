/*
 * Builds a banner ad view for a given context, with an inline adaptive size set from a width and a
 * maximum height. It gives the view a fixed ad unit id and a listener adapter over fresh listener
 * state, then returns it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.wu;

import ads.AdaptiveAdSize;
import ads.AdListenerAdapter;
import ads.AdListenerState;
import ads.BannerAdView;
import ads.BannerAdViewImpl;
import functions.Function1;
import runtime.BaseFunction;
import utils.CoroutineUtils;

public final class AdaptiveBannerFactory extends BaseFunction implements Function1 {
   public final float widthDp;
   public final int maxHeightDp;

   public AdaptiveBannerFactory(int maxHeightDp, float widthDp) {
      super(1);
      this.widthDp = widthDp;
      this.maxHeightDp = maxHeightDp;
   }

   @Override
   public final Object invoke(Object value) {
      Context context = (Context)value;
      CoroutineUtils.requireParameter(context, "context");
      BannerAdView banner = new BannerAdViewImpl(context);
      // The width is truncated to whole dp, so 320.7 becomes 320.
      AdaptiveAdSize adSize = new AdaptiveAdSize((int)this.widthDp, 0);
      int maxHeight = this.maxHeightDp;
      adSize.maxHeight = maxHeight;
      adSize.inlineAdaptive = true;
      // Below 32 dp, a message such as "…was 20 dp, which is below the minimum recommended value
      // of 32 dp." is built and passed to wu.g; the size is still applied.
      if (maxHeight < 32) {
         StringBuilder message = new StringBuilder();
         message.append("The maximum height set for the inline adaptive ad size was ");
         message.append(maxHeight);
         message.append(" dp, which is below the minimum recommended value of ");
         message.append(32);
         message.append(" dp.");
         wu.g(message.toString());
      }

      banner.setAdSize(adSize);
      banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      AdListenerState state = new AdListenerState();
      banner.setAdListener(new AdListenerAdapter(state));
      return banner;
   }
}
