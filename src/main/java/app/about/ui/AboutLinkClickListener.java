/*
 * Click handler that opens a link from the about screen by starting the stored Intent through the
 * stored fragment; kind only picks which null-check label applies, since both branches end in the
 * same startActivity call.
 */
package app.about.ui;

import android.content.Intent;
import android.view.View;

import com.pelvalix.dice_simulator_baw.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutLinkClickListener implements View.OnClickListener {
    public final Intent intent;
    public final AboutFragment fragment;
    public final int kind;

    public AboutLinkClickListener(AboutFragment fragment, Intent intent, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Intent intent = this.intent;
        AboutFragment fragment = this.fragment;
        // Kind 0 checks the fields under the privacy-policy label, and every other value, such as
        // 1, uses the terms-and-conditions label; either way the same stored intent is launched.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$privacy_polivy_URL");
                fragment.startActivity(intent);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$terms_conditions_URL");
                fragment.startActivity(intent);
            }
        }
    }
}
