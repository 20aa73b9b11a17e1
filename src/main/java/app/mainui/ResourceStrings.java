/*
 * Looks up a string resource through the application-wide Context held in AppStrings.instance.
 */
package app.mainui;

import android.content.Context;

import com.pelvalix.dice_simulator_baw.AppStrings;

import java.util.Arrays;

public final class ResourceStrings {
    public static String getString(int resId) {
        // No format arguments are supplied, yet getString still formats the text: a resource
        // containing %% comes back as %, and one containing %d throws.
        Object[] formatArgs = new Object[0];
        Context context = AppStrings.instance;
        // Fails when the shared context has not been set yet.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
            // Unreachable, because the call above always throws; it only ends the branch for the
            // compiler.
            throw null;
        }
        String text = context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }
}
