/*
 * Composable content lambda taking a Composer and a changed-flags integer, which draws a banner ad
 * slot. When the flags' low bits show nothing changed and the composer is skipping, it skips the
 * group instead of drawing.
 */
package app.dice.editor;

import androidx.compose.runtime.Composer;

import helpers.BannerAdSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class AdSlotContent extends Lambda implements Function2 {
    /**
     * Shared instance; arity 2 matches the composer and changed-flags arguments of invoke.
     */
    public static final AdSlotContent instance = new AdSlotContent(2);

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip the content when the changed flags allow it and the composer is skipping.
        if (((((Number) changed).intValue() & 0xb) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BannerAdSlot.bannerAdSlot(70, composer, 6, 0);
        }
        return Unit.INSTANCE;
    }

    public AdSlotContent(int arity) {
        super(arity);
    }
}
