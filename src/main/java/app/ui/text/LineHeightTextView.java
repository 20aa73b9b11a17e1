/*
 * Text view that, after a text appearance is applied, may also apply a line height read from that
 * appearance. The line height comes from entry 1 of the text-appearance attribute set or, failing
 * that, from entry 2, following a theme attribute reference where the entry is one. A result below
 * zero means no line height was found, and the current one is kept.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.eb1;
import com.pelvalix.dice_simulator_baw.R;

import app.ui.attrs.StyleableAttrs;
import widget.BaseTextView;

public final class LineHeightTextView extends BaseTextView {

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        // The line height is read only when this call returns true; otherwise only the base
        // appearance applies.
        if (eb1.H(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(resId, StyleableAttrs.textAppearanceAttrs);
            int lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
            a.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    // Returns the first non-negative dimension among the indices, following theme attribute references.
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... indices) {
        int dimensionPixelSize = -1;
        // The loop stops at the first index that gives 0 or more; with indices 1 and 2, if index 1
        // is unset (-1) and index 2 is 18px, the result is 18.
        for (int i = 0; i < indices.length && dimensionPixelSize < 0; i++) {
            int index = indices[i];
            TypedValue tv = new TypedValue();
            // A TYPE_ATTRIBUTE value holds a theme attribute id in data, which is resolved against
            // the current theme before the dimension is read.
            if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray styledAttributes =
                        context.getTheme().obtainStyledAttributes(new int[] {tv.data});
                dimensionPixelSize = styledAttributes.getDimensionPixelSize(0, -1);
                styledAttributes.recycle();
            } else {
                dimensionPixelSize = a.getDimensionPixelSize(index, -1);
            }
        }
        return dimensionPixelSize;
    }
}
