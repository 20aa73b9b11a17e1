/*
 * Composable body for the licenses card, run with the card scope. It lays out three pieces in
 * turn: a padded, horizontally aligned row holding the localized OSS-licenses title; then a
 * full-width column containing a single j9.b_2.l call; then a padded full-size row whose text
 * button runs onLicensesClick and shows the shared TextButtonContent. Each layout repeats the same
 * node sequence: open groups, read the composite key hash and locals, pass the node constructor to
 * o() or call i0(), set the measure policy, locals and key hash, emit the materialized modifier
 * and children, then call t(false), t(true), t(false), t(false). The changed bitmask decides
 * whether all this runs or P() is called instead.
 */
package app.about.ui;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.pelvalix.dice_simulator_baw.R;

import k0.e1_2;
import k0.f1_2;
import k0.g1_2;

import m0.j2_2;
import m0.Composer;
import m0.q1_2;
import m0.ComposerImpl;
import m0.t_2;

import pc.a0_2;

import s1.h0_2;

import u1.j_2;
import u1.k_2;
import u1.l_2;

import v1.x0_2;

import xb.Intrinsics;

import yb.Function0;
import yb.Function3;

import z.u_2;
import z.y0_2;

import z0.g_2;
import z0.h_2;
import z0.n_2;
import z0.q_2;

import zb.Lambda;

public final class LicensesCardContent extends Lambda implements Function3 {
    /**
     * Click callback handed unchanged to a0_2.g for the button in the last row.
     */
    public final Function0 onLicensesClick;
    /**
     * Flags from the caller; only the bits under mask 14 are forwarded to the button call.
     */
    public final int changed;

    public LicensesCardContent(Function0 onLicensesClick, int changed) {
        super(3);
        this.onLicensesClick = onLicensesClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u_2 cardScope = (u_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();

        Intrinsics.z(cardScope, "$this$Card");
        // When the bits under mask 14 are 0, they are filled from g(cardScope): 4 when it returns
        // true, otherwise 2. For example, 0 becomes 2 or 4.
        if ((changedFlags & 14) == 0) {
            changedFlags |= ((ComposerImpl) composer).g(cardScope) ? 4 : 2;
        }

        // The body is bypassed only if the masked flags equal 18 and B() is true. For example,
        // flags 18 give 18 & 91 = 18, while flags 20 give 16, so the card is drawn.
        if ((changedFlags & 91) != 18 || !((ComposerImpl) composer).B()) {

            n_2 modifier = n_2.b;
            float paddingDp = 10;
            // The value 10 is used for this row's modifier and again for the title text's modifier
            // built below.
            q_2 licenseNamePadded = androidx.compose.foundation.layout.b_2.n(modifier, 0, paddingDp, 0, paddingDp, 4);

            g_2 alignment = z0.b_2.R;
            q_2 alignedModifier = licenseNamePadded.a(new HorizontalAlignElement(alignment));
            h_2 verticalAlignment = z0.b_2.O;
            ComposerImpl composerImpl1 = (ComposerImpl) composer;
            composerImpl1.U(693286680);
            // The row measure policy combines the z.i_2.a arrangement with verticalAlignment, and
            // it is computed before the node is set up because it is written into the node there.
            h0_2 rowMeasurePolicy = y0_2.a(z.i_2.a, verticalAlignment, composerImpl1);
            composerImpl1.U(-1323940314);
            // The key hash and local map are captured before the node step and written into the
            // node afterwards.
            int compositeKeyHash = composerImpl1.P;
            q1_2 localMap = composerImpl1.p();
            l_2.y.getClass();

            // The same node constructor and the three setters below are reused for all three
            // layouts.
            j_2 nodeConstructor = k_2.b;
            u0.b_2 materialized = androidx.compose.ui.layout.a_2.f(alignedModifier);

            // Layout emission needs the composer's a field to be an m0.d_2. Otherwise zb.h_2.i()
            // is called and throw null raises a NullPointerException, so no layout code runs.
            if (!(composerImpl1.a instanceof m0.d_2)) {
                zb.h_2.i();

                throw null;
            } else {
                composerImpl1.X();
                // When O is set, the node constructor is passed to o(); otherwise i0() is called
                // instead.
                if (composerImpl1.O) {
                    composerImpl1.o(nodeConstructor);
                } else {
                    composerImpl1.i0();
                }

                u1.i_2 setMeasurePolicy = k_2.e;
                t_2.Y0(composerImpl1, rowMeasurePolicy, setMeasurePolicy);
                u1.i_2 setLocalMap = k_2.d;
                t_2.Y0(composerImpl1, localMap, setLocalMap);
                u1.i_2 setCompositeKeyHash = k_2.f;
                // The key hash is written when O is set or when K() differs from the captured
                // hash, so a reused node with an unchanged hash gets no write.
                if (composerImpl1.O || !Intrinsics.h(composerImpl1.K(), compositeKeyHash)) {
                    u.c_2.n(compositeKeyHash, composerImpl1, compositeKeyHash, setCompositeKeyHash);
                }

                // The four t calls that follow the title text keep a fixed false, true, false,
                // false order and pair with the calls that opened this row.
                u.c_2.o(0, materialized, new j2_2(composerImpl1), composerImpl1, 2058660585);
                q_2 textPadding = androidx.compose.foundation.layout.b_2.n(modifier, paddingDp, 0, 0, 0, 14);
                composerImpl1.m(x0_2.a);
                // The Context read from x0_2.b supplies the resources that give the localized
                // oss_licenses string, and its text style comes from the f field of the value read
                // from g1_2.a.
                e1_2.b(((Context) composerImpl1.m(x0_2.b)).getResources().getString(R.string.oss_licenses), textPadding, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, ((f1_2) composerImpl1.m(g1_2.a)).f, composerImpl1, 48, 0, 65532);
                composerImpl1.t(false);
                composerImpl1.t(true);
                composerImpl1.t(false);
                composerImpl1.t(false);
                // The second layout is a column filling the width, built with the same node steps
                // as the row but with the measure policy from z.t_2.a.
                q_2 fillWidth = androidx.compose.foundation.layout.c_2.c();
                composerImpl1.U(-483455358);
                h0_2 columnMeasurePolicy = z.t_2.a(composerImpl1);
                composerImpl1.U(-1323940314);
                compositeKeyHash = composerImpl1.P;
                localMap = composerImpl1.p();
                materialized = androidx.compose.ui.layout.a_2.f(fillWidth);
                if (!(composerImpl1.a instanceof m0.d_2)) {
                    zb.h_2.i();
                    throw null;
                } else {
                    composerImpl1.X();
                    if (composerImpl1.O) {
                        composerImpl1.o(nodeConstructor);
                    } else {
                        composerImpl1.i0();
                    }

                    t_2.Y0(composerImpl1, columnMeasurePolicy, setMeasurePolicy);
                    t_2.Y0(composerImpl1, localMap, setLocalMap);
                    if (composerImpl1.O || !Intrinsics.h(composerImpl1.K(), compositeKeyHash)) {
                        u.c_2.n(compositeKeyHash, composerImpl1, compositeKeyHash, setCompositeKeyHash);
                    }

                    // Unlike the rows, here the materialized modifier is applied through g(...)
                    // directly, and the 2058660585 group is opened separately with U.
                    materialized.g(new j2_2(composerImpl1), composerImpl1, 0);
                    composerImpl1.U(2058660585);
                    j9.b_2.l(androidx.compose.foundation.layout.c_2.e(), null, null, null, false, false, false, null, null, null, 0.0F, null, null, composerImpl1, 6, 0, 8190);
                    composerImpl1.t(false);
                    composerImpl1.t(true);
                    composerImpl1.t(false);
                    composerImpl1.t(false);
                    // The third layout pads the base modifier by 5 and then adds c_2.a, the same
                    // FillElement that AboutScreenContent pads; its children are arranged by
                    // z.i_2.d with z0.b_2.N alignment.
                    q_2 cardContentPadded = androidx.compose.foundation.layout.b_2.k(modifier, 5).a(androidx.compose.foundation.layout.c_2.a);
                    z.c_2 buttonRowArrangement = z.i_2.d;
                    Function0 onClick = this.onLicensesClick;
                    composerImpl1.U(693286680);
                    h0_2 rowMeasurePolicy2 = y0_2.a(buttonRowArrangement, z0.b_2.N, composerImpl1);
                    composerImpl1.U(-1323940314);
                    int compositeKeyHash2 = composerImpl1.P;
                    q1_2 localMap2 = composerImpl1.p();
                    materialized = androidx.compose.ui.layout.a_2.f(cardContentPadded);
                    if (!(composerImpl1.a instanceof m0.d_2)) {
                        zb.h_2.i();
                        throw null;
                    } else {
                        composerImpl1.X();
                        if (composerImpl1.O) {
                            composerImpl1.o(nodeConstructor);
                        } else {
                            composerImpl1.i0();
                        }

                        t_2.Y0(composerImpl1, rowMeasurePolicy2, setMeasurePolicy);
                        t_2.Y0(composerImpl1, localMap2, setLocalMap);
                        if (composerImpl1.O || !Intrinsics.h(composerImpl1.K(), compositeKeyHash2)) {
                            u.c_2.n(compositeKeyHash2, composerImpl1, compositeKeyHash2, setCompositeKeyHash);
                        }

                        u.c_2.o(0, materialized, new j2_2(composerImpl1), composerImpl1, 2058660585);
                        // The button gets onLicensesClick and the shared textButtonLambda. The
                        // expression this.changed & 14 keeps the caller's masked bits (for
                        // example, 7 gives 6), which are combined with the constant 805306368.
                        a0_2.g(onClick, null, false, null, null, null, null, null, ComposableSingletons.textButtonLambda, composerImpl1, this.changed & 14 | 805306368, 510);
                        composerImpl1.t(false);
                        composerImpl1.t(true);
                        composerImpl1.t(false);
                        composerImpl1.t(false);
                    }
                }
            }
        } else {
            ((ComposerImpl) composer).P();
        }

        // Unit is returned whether the body ran or P() was called.
        return ob.Unit.INSTANCE;
    }
}
