/*
 * Wraps a context in a theme overlay when the view's attributes or default style name one. The
 * resolved materialThemeOverlay id decides whether a new f_2 context is built, and a theme set in
 * the view's own attributes is then applied on top of it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelvalix.dice_simulator_baw.R;

import l.f_2;

public abstract class ThemeOverlayUtils {
  public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] themeOverlayAttrs = new int[] {R.attr.materialThemeOverlay};

  public static Context createThemeOverlayContext(
          Context context,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
    int themeOverlayResId = a.getResourceId(0, 0);
    // Each TypedArray is recycled right after reading, which is why the ids are copied into locals
    // first.
    a.recycle();
    // A context that is already an f_2 whose a matches the resolved id is returned as is, so the
    // same overlay is not stacked twice.
    boolean alreadyOverlaid = context instanceof f_2 && ((f_2) context).a == themeOverlayResId;
    if (themeOverlayResId == 0 || alreadyOverlaid) {
      return context;
    }
    f_2 overlayContext = new f_2(context, themeOverlayResId);
    // Unlike the first read, this one uses no default style, so only themes set on the view itself
    // are found.
    a = context.obtainStyledAttributes(attrs, themeAttrs);
    int platformTheme = a.getResourceId(0, 0);
    int materialTheme = a.getResourceId(1, 0);
    a.recycle();
    // The platform theme wins when both are set; each is applied with force true, so its values
    // replace those of the overlay.
    if (platformTheme != 0) {
      overlayContext.getTheme().applyStyle(platformTheme, true);
    } else if (materialTheme != 0) {
      overlayContext.getTheme().applyStyle(materialTheme, true);
    }
    return overlayContext;
  }
}
