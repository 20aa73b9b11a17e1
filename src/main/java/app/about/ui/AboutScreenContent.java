/*
 * Composable lambda with two modes chosen by kind. Kind 0 draws a full-size container padded by
 * 16, with 16 also passed to f_2.a, whose content is a LicensesCardContent built from the same
 * onAction and changed. Any other kind calls CoroutineBuilders.d with onAction, the composer and
 * t_2.f1 of changed with its lowest bit set.
 */
package app.about.ui;

import androidx.compose.foundation.layout.FillElement;

import e0.f_2;

import m0.Composer;
import m0.ComposerImpl;
import m0.t_2;

import ob.Unit;

import pb.CoroutineBuilders;

import yb.Function0;
import yb.Function2;

import zb.Lambda;

public final class AboutScreenContent extends Lambda implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final int changed;

    public AboutScreenContent(Function0 onAction, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Both switch branches do the same work: they unbox the flag integer, run content, and return
     * Unit as the Function2 result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public final void content(Composer composer, int changedFlags) {
        int kind = this.kind;
        Function0 onAction = this.onAction;
        int changed = this.changed;
        switch (kind) {
            case 0:
                // The body is bypassed only when the masked flags equal 2 and B() is true. For
                // example, flags 2 give 2 & 11 = 2, so B() decides, while flags 3 give 3 and the
                // container is always drawn.
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).B()) {
                    FillElement fillSize = androidx.compose.foundation.layout.c_2.a;
                    float paddingDp = 16;
                    // The lambda key -1808077001 and the constants 196614 and 28 are passed
                    // through as given, and the card content receives onAction and changed
                    // unchanged.
                    q7.a_2.f(androidx.compose.foundation.layout.b_2.k(fillSize, paddingDp), f_2.a(paddingDp), null, null, t_2.J(composer, -1808077001, new LicensesCardContent(onAction, changed)), composer, 196614, 28);
                    return;
                }

                ((ComposerImpl) composer).P();
                return;
            // Every kind other than 0 ends here. Here changed | 1 sets the lowest bit, so 4
            // becomes 5, before t_2.f1 converts it.
            default:
                // Restarts the enclosing composable with the captured arguments
                CoroutineBuilders.d(onAction, composer, t_2.f1(changed | 1));
                return;
        }
    }
}
