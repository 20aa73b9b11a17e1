/*
 * Robolectric tests that the banner ad sits inside a Compose view on both dice editors and on the
 * saved dice screen. Each test starts from emptied database tables and a freshly set-up
 * MainActivity, then reaches a screen through clicks and popup or drawer menu actions. After
 * waiting with RollScreenTest.settle, it walks the whole window's view tree with composedAd, which
 * passes only if an AdView is found below some ComposeView.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.Executors;

/** The Compose strips of the editors and the saved dice screen hold the ads stand-in's banner. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        DiceDataDatabase database = DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the tables is a blocking database call, so it runs on a background executor and
        // get() waits until it is done before the activity starts.
        Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the activity time to load its dice before the tests begin clicking.
        RollScreenTest.settle(1500);
    }

    /** True when a ComposeView under view holds an AdView. */
    static boolean composedAd(View view, boolean inCompose) {
        // An AdView counts only when a ComposeView was met on the way down; an AdView outside any
        // ComposeView gives false.
        if (view instanceof AdView) {
            return inCompose;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Once true, the flag stays true for the whole subtree: decor (false), ComposeView
                // child gets true, its FrameLayout passes true on, so an AdView under it returns
                // true.
                if (composedAd(group.getChildAt(i), inCompose || view instanceof ComposeView)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the add-dice popup, picks the given editor entry and searches the whole window once
     * the editor has had time to compose.
     */
    boolean editorShowsAd(int addItem) throws Exception {
        activity.findViewById(R.id.add_dice_button).performClick();
        // The popup must already be showing from the click above, since the latest popup menu is
        // the one acted on.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(addItem, 0);
        RollScreenTest.settle(1000);
        return composedAd(activity.getWindow().getDecorView(), false);
    }

    @Test
    public void sixSidedEditorStripShowsBanner() throws Exception {
        assertTrue(editorShowsAd(R.id.d6emoji));
    }

    @Test
    public void nSidedEditorStripShowsBanner() throws Exception {
        assertTrue(editorShowsAd(R.id.dn));
    }

    @Test
    public void savedDiceStripShowsBanner() throws Exception {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.diceBagsFragment, 0);
        RollScreenTest.settle(500);
        activity.findViewById(R.id.button_create_bag).performClick();
        RollScreenTest.settle(1500);
        RecyclerView bags = activity.findViewById(R.id.bags_list);
        // The bag just created is the only row, as the tables were emptied before the test.
        bags.getChildAt(0).performClick();
        RollScreenTest.settle(1000);
        assertTrue(composedAd(activity.getWindow().getDecorView(), false));
    }
}
