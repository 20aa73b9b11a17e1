/*
 * One-argument callback whose behavior is fixed by the constructor used. Variant 0, built from a
 * toggle and two colors, takes a medium native-ad binding, wires its views into the ad view,
 * builds an ad loader for the stored unit id and starts a load. It then sets the toggle so later
 * calls do nothing. Variant 1, built from a binding, two longs and an alignment, prepares the
 * Measurable it receives and lays it out through LayoutUtils.layoutItem. Both variants share the
 * fields, which hold different types in each.
 */
package unnamed;

import android.os.RemoteException;

import androidx.compose.ui.graphics.a_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.wu;

import ads.AdListenerAdapter;
import ads.AdListenerState;
import ads.AdLoader;
import ads.AdLoaderBuilder;
import app.databinding.LayoutNativeAdMediumBinding;
import functions.Function1;
import graphics.Binding;
import layout.Alignment;
import layout.LayoutScope;
import layout.LayoutUtils;
import nodes.Measurable;
import results.Failure;
import results.Unit;
import runtime.BaseFunction;
import runtime.PreviewToggle;
import utils.CoroutineUtils;

public final class NativeAdLoader extends BaseFunction implements Function1 {
   /**
    * 0 for the toggle constructor and 1 for the layout constructor; invoke switches on it.
    */
   public final int variant;
   public final Object $ret;
   public final long $this_showProgress;
   public final long $this_showProgress1;
   /**
    * Holds the ad unit id string in variant 0 and an Alignment in variant 1, and each branch casts
    * it to its own type.
    */
   public final Object $fillMaxWidth;

   public NativeAdLoader(Binding binding, long first, long second, Alignment alignment) {
      super(1);
      this.variant = 1;
      this.$ret = binding;
      this.$this_showProgress = first;
      this.$this_showProgress1 = second;
      this.$fillMaxWidth = alignment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.variant) {
      case 0: {
         LayoutNativeAdMediumBinding binding = (LayoutNativeAdMediumBinding)value;
         CoroutineUtils.requireParameter(binding, "$this$AndroidViewBinding");
         PreviewToggle toggle = (PreviewToggle)this.$ret;
         // The toggle is set only after a loader is built and a load starts, so a failed build
         // leaves it false and the next call tries again.
         if (!toggle.enabled) {
            NativeAdView adView = binding.nativeAdView;
            adView.setAdChoicesView(binding.adChoice);
            adView.setBodyView(binding.tvBody);
            adView.setCallToActionView(binding.btnCta);
            adView.setHeadlineView(binding.tvHeadline);
            adView.setIconView(binding.ivAppIcon);
            adView.setMediaView(binding.mvContent);
            // In variant 0, $this_showProgress is the background color, and $this_showProgress1
            // goes to the loaded-ad listener.
            adView.setBackgroundColor(a_2.m(this.$this_showProgress));
            String adUnitId = (String)this.$fillMaxWidth;
            long color = this.$this_showProgress1;
            Object result;
            try {
               AdLoaderBuilder builder = new AdLoaderBuilder(adView.getContext(), adUnitId);
               // The loaded-ad listener receives the color, the ad view and the binding; variant 0
               // of the visibility listener shows the view on load.
               builder.forNativeAd(new NativeAdLoadedListener(color, adView, binding));
               builder.withAdListener(new AdVisibilityListener(adView, 0));

               try {
                  // Keeps the RemoteException handler valid for the compiler.
                  if (false) {
                     throw (RemoteException) null;
                  }

                  // A RemoteException from setting the options is passed to wu.h with a message,
                  // and building still goes ahead.
                  builder.adLoader.setNativeAdOptions(new fj(4, false, -1, false, 0, null, false, 0, 0, false, 0));
               } catch (RemoteException error) {
                  wu.h("Failed to specify native ad options", error);
               }

               result = builder.build();
            } catch (Throwable error) {
               result = CoroutineUtils.createFailure(error);
            }

            // A failure result skips the load and leaves the toggle unchanged.
            if (!(result instanceof Failure)) {
               AdLoader loader = (AdLoader)result;
               AdListenerState state = new AdListenerState();
               loader.loadAd(new AdListenerAdapter(state));
               toggle.enabled = true;
            }
         }

         return unit;
      }
      default: {
         // Variant 1: the value must be a Measurable or the cast throws, and it is prepared before
         // being laid out.
         Measurable measurable = (Measurable)(LayoutScope)value;
         measurable.prepare();
         // The constants 0.0F and 104 are passed together with the stored binding, both longs and
         // the alignment.
         LayoutUtils.layoutItem(measurable, (Binding)this.$ret, this.$this_showProgress, this.$this_showProgress1, 0.0F, (Alignment)this.$fillMaxWidth, 104);
         return unit;
      }
      }
   }

   public NativeAdLoader(PreviewToggle toggle, long backgroundColor, long color) {
      super(1);
      this.variant = 0;
      this.$ret = toggle;
      this.$this_showProgress = backgroundColor;
      this.$fillMaxWidth = "YOUR_NATIVE_AD_UNIT_ID";
      this.$this_showProgress1 = color;
   }
}
