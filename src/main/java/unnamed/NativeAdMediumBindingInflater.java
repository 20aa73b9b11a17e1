/*
 * Function-reference object that inflates the medium native-ad layout and binds its views,
 * standing in for LayoutNativeAdMediumBinding.inflate through the shared INFLATER instance. It
 * inflates without attaching, adds the root to the parent only when asked, then looks up each
 * required view in a fixed order and returns a binding built from them. If a lookup returns null,
 * it throws NullPointerException naming the resource of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.dice_simulator_baw.R;

import app.databinding.LayoutNativeAdMediumBinding;
import app.diagnostics.ViewFinder;
import functions.Function3;
import runtime.AdaptedFunctionReference;
import utils.CoroutineUtils;

public final class NativeAdMediumBindingInflater extends AdaptedFunctionReference implements Function3 {
   /**
    * Arity 3 matches invoke's inflater, parent and attach arguments, and the signature string
    * describes the referenced method.
    */
   public static final NativeAdMediumBindingInflater INFLATER = new NativeAdMediumBindingInflater(3, LayoutNativeAdMediumBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelvalix/dice_simulator_baw/databinding/LayoutNativeAdMediumBinding;", 0);

   public NativeAdMediumBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterValue, Object parentValue, Object attachValue) {
      LayoutInflater inflater = (LayoutInflater)inflaterValue;
      ViewGroup parent = (ViewGroup)parentValue;
      boolean attach = (Boolean)attachValue;
      CoroutineUtils.requireParameter(inflater, "p0");
      // Inflating with attachToRoot false keeps the returned view equal to the layout root; with
      // attach true and a null parent, addView throws.
      View root = inflater.inflate(R.layout.layout_native_ad_medium, parent, false);
      if (attach) {
         parent.addView(root);
      }

      // missingId moves ahead just before each lookup, so at the throw it holds the id that was
      // not found, for example a missing guideline reports R.id.guideline.
      int missingId = R.id.adChoice;
      AdChoicesView adChoice = (AdChoicesView)ViewFinder.find(root, R.id.adChoice);
      if (adChoice != null) {
         missingId = R.id.btn_cta;
         Button button = (Button)ViewFinder.find(root, R.id.btn_cta);
         if (button != null) {
            missingId = R.id.guideline;
            // The guideline must exist but is not passed to the binding.
            if ((Guideline)ViewFinder.find(root, R.id.guideline) != null) {
               missingId = R.id.iv_app_icon;
               ImageView icon = (ImageView)ViewFinder.find(root, R.id.iv_app_icon);
               if (icon != null) {
                  missingId = R.id.mv_content;
                  MediaView media = (MediaView)ViewFinder.find(root, R.id.mv_content);
                  if (media != null) {
                     missingId = R.id.nativeAdView;
                     NativeAdView nativeAdView = (NativeAdView)ViewFinder.find(root, R.id.nativeAdView);
                     if (nativeAdView != null) {
                        missingId = R.id.tv_body;
                        TextView body = (TextView)ViewFinder.find(root, R.id.tv_body);
                        if (body != null) {
                           missingId = R.id.tv_headline;
                           TextView headline = (TextView)ViewFinder.find(root, R.id.tv_headline);
                           if (headline != null) {
                              // The root is cast to FrameLayout, so a layout with a different root
                              // type throws ClassCastException.
                              return new LayoutNativeAdMediumBinding((FrameLayout)root, adChoice, button, icon, media, nativeAdView, body, headline);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      // getResourceName turns the numeric id into its resource name for the message.
      message.append(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }
}
