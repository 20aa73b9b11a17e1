/*
 * Content of the licenses text button: a Filled.Done vector icon followed by the platform's
 * localized OK string. The icon is built from path coordinates on first use and stored in the
 * static q7.a_2.o_3, so later compositions reuse it. When the changed flags and B() allow, the
 * body is bypassed and P() is called instead.
 */
package app.about.ui;

import android.content.Context;

import f1.n0_2;
import f1.s_2;

import j1.h0_2;

import java.util.ArrayList;

import k0.e1_2;
import k0.f0_2;

import m0.Composer;
import m0.ComposerImpl;
import m0.r0_2;

import ob.Unit;

import v1.x0_2;

import xb.Intrinsics;

import yb.Function3;

import z.z0_2;

import zb.Lambda;

public final class TextButtonContent extends Lambda implements Function3 {
    /**
     * Single shared instance, with arity 3 matching invoke's scope, composer and flags arguments.
     */
    public static final TextButtonContent INSTANCE = new TextButtonContent(3);

    public TextButtonContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        z0_2 buttonScope = (z0_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.z(buttonScope, "$this$TextButton");
        // The body is skipped only when changed & 81 equals 16 and B() is true. For example,
        // changed 16 gives 16, while 17 gives 17, so the content is drawn.
        if ((changed & 81) != 16 || !((ComposerImpl) composer).B()) {
            // Build the "Filled.Done" icon once and cache it
            j1.f_2 doneIcon = q7.a_2.o_3;
            // On null, the builder is given the name "Filled.Done" and four 24 values, and the
            // result is stored; every later call finds it non-null and skips building.
            if (doneIcon == null) {
                j1.e_2 iconBuilder = new j1.e_2("Filled.Done", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = h0_2.a;
                n0_2 fill = new n0_2(s_2.b);
                ra.c_2 pathBuilder = new ra.c_2(6);
                // The coordinate pairs start and end at (9, 16.2), so the outline returns to its
                // first point before d() is called.
                pathBuilder.p(9.0F, 16.2F);
                pathBuilder.n(4.8F, 12.0F);
                pathBuilder.o(-1.4F, 1.4F);
                pathBuilder.n(9.0F, 19.0F);
                pathBuilder.n(21.0F, 7.0F);
                pathBuilder.o(-1.4F, -1.4F);
                pathBuilder.n(9.0F, 16.2F);
                pathBuilder.d();
                // The list collected in F is added with the solid fill from s_2.b, and then b()
                // yields the finished icon that is cached.
                j1.e_2.a(iconBuilder, (ArrayList) pathBuilder.F, fill);
                doneIcon = iconBuilder.b();
                q7.a_2.o_3 = doneIcon;
            }

            // The icon is emitted before the text, so it comes first inside the button.
            f0_2.b(doneIcon, null, null, 0L, composer, 48, 12);
            r0_2 consumedLocal = x0_2.a;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.m(consumedLocal);
            // The platform's android.R.string.ok is read through the Context from x0_2.b.
            e1_2.b(((Context) composerImpl.m(x0_2.b)).getResources().getString(android.R.string.ok), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).P();
        }
        return Unit.INSTANCE;
    }
}
