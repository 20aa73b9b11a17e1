/*
 * Starts MainActivity under Robolectric and checks the drawer's menu items, navigation to settings
 * with a background choice carried to the roll screen, and the about screen's link intents.
 * start() and openFromDrawer() are package-private statics that other tests reuse. Each idles the
 * main looper once, so navigation and fragment transactions have finished before a fragment is
 * read.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs only the main-looper tasks already due after setup(); delayed work such as Room
        // loads may still be pending.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Chooses a drawer item as a user does and returns the fragment that then shows. */
    static Fragment openFromDrawer(MainActivity activity, int itemId) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // The boolean result is ignored, so an unknown id leaves the current screen shown and the
        // caller gets that fragment back.
        navView.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void drawerHoldsItsItems() {
        Menu menu = ((NavigationView) start().findViewById(R.id.nav_view)).getMenu();
        // Only the presence of each item is checked, not its order or title.
        for (int id : new int[] {R.id.diceRollFragment, R.id.diceBagsFragment, R.id.diceSettingsFragment, R.id.aboutFragment, R.id.privacy_options,
                R.id.open_store, R.id.rate_app, R.id.share_app}) {
            assertNotNull(menu.findItem(id));
        }
    }

    @Test
    public void settingsOpenFromDrawer() {
        MainActivity activity = start();
        openFromDrawer(activity, R.id.aboutFragment);
        Fragment shown = openFromDrawer(activity, R.id.diceSettingsFragment);
        assertTrue(shown instanceof DiceSettingsFragment);
        assertNotNull(((DiceSettingsFragment) shown).findPreference("dice_size_setting"));
        // A user's choice of the grey background shows on the roll screen.
        ListPreference background = ((DiceSettingsFragment) shown).findPreference("background");
        // The preference starts at "4"; setting "2" persists it, and reopening the roll screen
        // must then paint its layout root Color.LTGRAY.
        assertEquals("4", background.getValue());
        background.setValue("2");
        openFromDrawer(activity, R.id.diceRollFragment);
        ColorDrawable shownBackground = (ColorDrawable) activity.findViewById(R.id.layoutFirstFragment).getBackground();
        assertEquals(Color.LTGRAY, shownBackground.getColor());
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        MainActivity activity = start();
        Fragment about = openFromDrawer(activity, R.id.aboutFragment);
        assertTrue(about instanceof AboutFragment);
        about.requireView().findViewById(R.id.privacy_polivy_textview).performClick();
        // getNextStartedActivity takes started intents in order, so the privacy intent is read
        // before the terms link is clicked.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://apps.example/Privacy_Policy_DiceApp2D.html", privacy.getDataString());
        about.requireView().findViewById(R.id.Terms_conditions_textview).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://apps.example/Terms_and_Conditions_DiceApp2D.html", terms.getDataString());
    }
}
