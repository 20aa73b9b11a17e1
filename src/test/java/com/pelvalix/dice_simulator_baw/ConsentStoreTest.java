/*
 * Robolectric tests for the consent form and the drawer items that open the store page, rate the
 * app and share it. choose triggers a drawer item, runs the main thread's pending work and returns
 * the intent the activity started, while consent reads the application's consent information,
 * whose status and shown-forms counter the tests set and check across activity starts.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentStoreTest {
    /**
     * The store page address every store, rate and share intent is expected to carry.
     */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.pelvalix.dice_simulator_baw";

    static Intent choose(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        // Returns and consumes the next intent the activity started, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static ConsentInformation consent() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startShowsConsentFormOnlyWhileRequired() {
        MainActivityTest.start();
        // With the status left as it is, starting the activity shows no form.
        assertEquals(0, consent().formsShown);
        // The status must be set before the second start, as the form is only shown when consent
        // is required at launch.
        consent().setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
        MainActivityTest.start();
        // Shown once; the form loaded again after its dismissal stays hidden, as consent is then obtained.
        assertEquals(1, consent().formsShown);
    }

    @Test
    public void privacyOptionsShowTheForm() {
        MainActivity activity = MainActivityTest.start();
        choose(activity, R.id.privacy_options);
        // The privacy options item shows the form even though consent was not required at launch.
        assertEquals(1, consent().formsShown);
    }

    @Test
    public void openStoreViewsTheStorePage() {
        Intent intent = choose(MainActivityTest.start(), R.id.open_store);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_URL, intent.getDataString());
    }

    @Test
    public void rateViewsTheStorePageAndCatchesAFailure() {
        MainActivity activity = MainActivityTest.start();
        Intent intent = choose(activity, R.id.rate_app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_URL, intent.getDataString());
        // From here, starting an intent no activity can handle throws ActivityNotFoundException,
        // so the second rating attempt fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(activity, R.id.rate_app);
        // The failure is caught and logged under the "MainActivity" tag instead of ending the
        // activity.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("App rating was not possible due to error")));
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        Intent intent = choose(MainActivityTest.start(), R.id.share_app);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The store link travels as the plain text of an ACTION_SEND intent.
        assertEquals(STORE_URL, intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
