/*
 * Handles three menu actions around the app's store link, chosen by type: 0 opens the link, 1
 * opens it for rating, and any other value shares it as plain text. The link is read from the
 * shared ObjectRef at click time, so a later change to its element is seen by listeners already
 * attached. Each branch returns true, consuming the click.
 */
package app.mainui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import com.pelvalix.dice_simulator_baw.MainActivity;

public final class StoreMenuListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;
    /**
     * Its element is cast to String on every click.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef storeUrl;
    public final int type;

    public StoreMenuListener(kotlin.jvm.internal.Ref.ObjectRef storeUrl, MainActivity mainActivity, int i) {
        this.type = i;
        this.storeUrl = storeUrl;
        this.activity = mainActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        kotlin.jvm.internal.Ref.ObjectRef storeUrl = this.storeUrl;
        // Any type other than 0 and 1, for example 2, takes the share path.
        if (i != 0 && i != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeUrl, "$AppStoreUrl");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "DiceApp2D");
                intent.putExtra("android.intent.extra.TEXT", (String) storeUrl.element);
                // Started without a chooser; a failure such as no app accepting the intent is
                // logged, not thrown.
                mainActivity.startActivity(intent);
            } catch (Exception e) {
                Log.e("MainActivity", "App sharing was not possible due to error", e);
            }
            return true;
        } else if (i != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeUrl, "$AppStoreUrl");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse((String) storeUrl.element));
            mainActivity.startActivity(intent);
            return true;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeUrl, "$AppStoreUrl");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) storeUrl.element));
                mainActivity.startActivity(intent);
            } catch (Exception e2) {
                Log.e("MainActivity", "App rating was not possible due to error", e2);
            }
            return true;
        }
    }
}
