/*
 * Drives MainActivity under Robolectric through the dice roll screen: first launch, rolling all
 * dice, tapping one die, adding dice from the popup menu and removing them through confirm
 * dialogs. Before each test the database is emptied, then start switches chosen boolean
 * preferences on, builds the activity and waits until the view model's live dice list holds four
 * entries. The helpers reach the view model through the NavHostFragment's primary child, so they
 * read the same instance the screen uses. Room and coroutine work runs off the main thread, so
 * settle alternates real sleeps with advancing the main looper, and settleUntil repeats that until
 * a condition holds. Analytics checks read the in-memory event list of
 * FirebaseAnalytics.getInstance.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.dice.DiceViewModel;
import app.dice2.DiceData;

/** The roll screen, from MainActivity's start: open, roll all, tap a die, add and remove dice. */
@RunWith(RobolectricTestRunner.class)
public class RollScreenTest {
    /**
     * Set by start; every helper below reads through it, so each test calls start first.
     */
    MainActivity activity;

    @Before
    public void emptyDatabase() throws Exception {
        // Runs before every test, so each one begins with no stored dice; the first-start test
        // relies on that to see the four samples.
        DiceDataDatabase database = DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Room refuses clearAllTables on the main thread, so it runs on a one-off executor; get()
        // blocks until the tables are empty and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
        // Every media source reports a 200 ms duration and no preparation delay, so the roll sound
        // can prepare and play; it may already have finished by the time a test checks it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Runs the main looper and lets background work (Room, IO coroutines) go on for about ms. */
    static void settle(int ms) throws InterruptedException {
        // Each pass sleeps 25 ms of real time and advances the looper clock by 50 ms. For example,
        // settle(1200) makes 24 passes, and settle(120) makes 3 passes (150 ms), because t steps
        // by 50.
        for (int t = 0; t < ms; t += 50) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Settles until the condition holds, for at most 10 s. */
    static void settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each settle(100); after 100 passes this returns without
        // failing, and the assertion that follows reports the failure.
        for (int waited = 0; !condition.getAsBoolean() && waited < 10000; waited += 100) {
            settle(100);
        }
    }

    /**
     * Each listed key is set to true before the activity exists; commit writes synchronously, so
     * the app sees the values when it reads them at start.
     */
    void start(String... booleanPrefsOn) throws Exception {
        for (String key : booleanPrefsOn) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dice() is null until the live data gets its first value, hence the null check.
        settleUntil(() -> dice() != null && dice().size() == 4);
        // Lets work left over from startup run before the test acts.
        settle(1200);
    }

    DiceRollFragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the current destination; the cast holds only while
        // the roll screen is showing.
        return (DiceRollFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    DiceViewModel viewModel() {
        // A provider scoped to the fragment returns the view model already in the fragment's store
        // rather than creating a separate one.
        return new ViewModelProvider(fragment()).get(DiceViewModel.class);
    }

    List<DiceData> dice() {
        // Reads the latest value without observing; this is null before the first load.
        return viewModel().diceLiveData.getValue();
    }

    boolean loggedEvent(String name) {
        // Matches on the event name only (the pair's first element), ignoring parameters and
        // order.
        return FirebaseAnalytics.getInstance(activity).events.stream().anyMatch(e -> e.first.equals(name));
    }

    /**
     * parseInt throws on a label that is not a number, so a die showing anything else fails the
     * test.
     */
    static int face(String label) {
        return Integer.parseInt(label);
    }

    @Test
    public void firstStartShowsTheFourSampleDice() throws Exception {
        start();
        assertEquals(4, dice().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dice_image4).getVisibility());
        // Four dice fill views 1 to 4, and view 5 stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.dice_image5).getVisibility());
    }

    @Test
    public void rollButtonRollsWithSoundSumAndSpeech() throws Exception {
        start("show_sum", "TextToSpeech");
        DiceViewModel viewModel = viewModel();
        activity.findViewById(R.id.shake_image).performClick();
        // The result is spoken 1.5 s after the roll, from a background thread.
        for (int waited = 0; shadowOf(viewModel.textToSpeech).getLastSpokenText() == null && waited < 20000; waited += 100) {
            settle(100);
        }
        // Gives the sum view time to update after the speech.
        settle(500);
        int sum = 0;
        for (int i : new int[] {0, 3}) {
            // The two plain d6 of the samples; the others are emoji dice.
            int value = face(viewModel.diceNames[i]);
            assertTrue(value >= 1 && value <= 6);
            sum += value;
        }
        // The sum view shows the plain decimal total; for example, faces 2 and 5 give "7".
        assertEquals(String.valueOf(sum), ((android.widget.TextView) activity.findViewById(R.id.sum_textView)).getText().toString());
        ShadowMediaPlayer.State sound = shadowOf(viewModel.rollSound).getState();
        // With the 200 ms duration set in emptyDatabase, the sound may already be complete.
        assertTrue(sound == ShadowMediaPlayer.State.STARTED || sound == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        // The spoken text must end in "= " and a number, for example "... = 7".
        assertTrue(shadowOf(viewModel.textToSpeech).getLastSpokenText().matches(".*= \\d+"));
        assertTrue(loggedEvent("all_dice_rolled"));
    }

    @Test
    public void tapRollsADieAndInLockModeLocksIt() throws Exception {
        start("lock_dice_mode");
        DiceViewModel viewModel = viewModel();
        activity.findViewById(R.id.dice_image1).performClick();
        settle(200);
        // In lock mode the tap shows the first die's lock icon.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock1).getVisibility());
        assertTrue(loggedEvent("die_locked_or_unlocked"));
        // The first die's face right after locking; later rolls must leave it unchanged.
        String locked = viewModel.diceNames[0];
        for (int roll = 0; roll < 5; roll++) {
            activity.findViewById(R.id.shake_image).performClick();
            // Each roll-all is allowed 1200 ms to finish before the face is compared.
            settle(1200);
            assertEquals(locked, viewModel.diceNames[0]);
        }
    }

    @Test
    public void tapRollsTheDie() throws Exception {
        start();
        activity.findViewById(R.id.dice_image4).performClick();
        settle(1200);
        // Only the upper bound is checked here; a face of 0 or below would still pass.
        assertTrue(face(viewModel().diceNames[3]) <= 6);
        assertTrue(loggedEvent("single_die_rolled"));
    }

    @Test
    public void addMenuAddsPlainDiceUpToTwelve() throws Exception {
        start();
        // Starting from the four samples, eight d20 picks bring the count from 5 up to 12.
        for (int n = 5; n <= 12; n++) {
            activity.findViewById(R.id.add_dice_button).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            menu.getMenu().performIdentifierAction(R.id.d20, 0);
            // A final copy of n, for use in the lambda.
            int count = n;
            settleUntil(() -> dice().size() == count);
            assertEquals(n, dice().size());
        }
        // Index 11 is the twelfth die, the last one added.
        DiceData added = dice().get(11);
        assertEquals(20, added.numberOfSides);
        assertTrue(List.of("white", "blue", "yellow", "green", "red", "black").contains(added.color));
        // The layout for 12 dice shows all twelve views; a full screen adds no more.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dice_image12).getVisibility());
        PopupMenu last = ShadowPopupMenu.getLatestPopupMenu();
        activity.findViewById(R.id.add_dice_button).performClick();
        // With twelve dice the click opens no new popup, so the latest popup is still the same
        // object.
        assertSame(last, ShadowPopupMenu.getLatestPopupMenu());
        assertTrue(loggedEvent("add_die_event"));
    }

    @Test
    public void sevenDiceTakeThePortraitSevenToTwelveOrder() throws Exception {
        start();
        for (int n = 0; n < 3; n++) {
            activity.findViewById(R.id.add_dice_button).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.d6, 0);
            // The counts reached are 5, 6, then 7.
            int count = 5 + n;
            settleUntil(() -> dice().size() == count);
        }
        assertEquals(7, dice().size());
        // Views 1, 2, 7, 3, 4, 8, 5 hold the seven dice; view 6 is left empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dice_image7).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dice_image6).getVisibility());
    }

    @Test
    public void removeLastAndRemoveAllAskFirst() throws Exception {
        start();
        // Removing the last die should take this one, the fourth sample.
        long lastId = dice().get(3).dieId;
        activity.findViewById(R.id.remove_dice_button).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A short click asks for confirmation, and the positive button confirms it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleUntil(() -> dice().size() == 3);
        assertEquals(3, dice().size());
        assertTrue(dice().stream().noneMatch(d -> d.dieId == lastId));
        assertTrue(loggedEvent("remove_die_Click"));

        activity.findViewById(R.id.remove_dice_button).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The long click asks before removing every die; the negative button cancels, and 800 ms
        // later the count is still 3.
        settle(800);
        assertEquals(3, dice().size());
        activity.findViewById(R.id.remove_dice_button).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleUntil(() -> dice().isEmpty());
        assertEquals(0, dice().size());
        assertTrue(loggedEvent("remove_all_dice_LongClick"));
    }
}
