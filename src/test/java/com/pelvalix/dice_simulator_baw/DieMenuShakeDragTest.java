/*
 * Drives MainActivity's roll screen under Robolectric and checks shake rolling, the long-press die
 * menu (sides, colour, duplicate, remove), the twelve-die cap and drag-and-drop reordering. Before
 * each test the shared Room database is emptied and a fake accelerometer is registered. start()
 * then builds the activity, waits through settle() and subscribes to the view model's roll
 * results, so the rolled list records which die indices rolled. Dice views are found by their
 * string index tag, and the shake listener is read from the shadow SensorManager. Drops are
 * synthetic DragEvents whose clip text carries the source index. Every helper reads the controller
 * field, so it needs start() to have run first.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.dice.DiceViewModel;
import app.dice2.DiceData;
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The roll screen: shake to roll, the die menu, drag to reorder. */
@RunWith(RobolectricTestRunner.class)
public class DieMenuShakeDragTest {
    /**
     * Set by start(); rollScreen() and the pause calls in the tests read it, so they throw a
     * NullPointerException if used before start().
     */
    private ActivityController<MainActivity> controller;
    /**
     * One entry per non-null roll result, so a die rolled twice appears twice; this is why the
     * shake test compares a TreeSet of it rather than the list.
     */
    private final List<Integer> rolled = new ArrayList<>();

    @Before
    public void emptyDatabase() throws Exception {
        // The database is one per process; each test starts as a first start with the four sample dice.
        Application app = RuntimeEnvironment.getApplication();
        // clearAllTables runs on a separate thread, and get() blocks until it finishes, so no test
        // starts against a half-cleared database.
        Executors.newSingleThreadExecutor().submit(() -> DiceDataDatabase.getInstance(app).clearAllTables()).get();
        // Registering an accelerometer with the shadow SensorManager lets a screen that asks for
        // one get it, and its listener then shows up in getListeners().
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** Lets Room's threads, the coroutines' delays and the observers run. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of a 30 ms real sleep plus 100 ms of main-looper time come to about 450
        // ms of wall time and 1.5 s of looper time; the sleeps let background threads post, and
        // each looper advance runs what they posted along with delayed main-thread tasks.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private DiceRollFragment rollScreen() {
        // The nav host's primary navigation fragment is whichever screen is current; the cast
        // throws a ClassCastException if a screen other than DiceRollFragment shows.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (DiceRollFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private DiceViewModel viewModel() {
        // The provider is scoped to the current fragment, so it returns the model that screen
        // itself uses; after navigating away and back, a fresh call is needed to read the new
        // screen's model.
        return new ViewModelProvider(rollScreen()).get(DiceViewModel.class);
    }

    /** Starts the app on the roll screen with the sample dice, then records which dice get rolled. */
    private DiceViewModel start() throws InterruptedException {
        // setup() drives the activity through create, start and resume, so the roll screen is live
        // before settle() lets the sample dice load.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        DiceViewModel vm = viewModel();
        // observeForever has no lifecycle owner, so this observer stays for the rest of the test;
        // a null result means no roll and is skipped.
        vm.rollResultLive.observeForever(result -> { if (result != null) rolled.add(result.index); });
        // LiveData hands a new observer its current value at once, so any result left from startup
        // is dropped here.
        rolled.clear();
        return vm;
    }

    private View die(int index) {
        // findViewWithTag returns null when no die has that index, and the caller's click then
        // throws a NullPointerException.
        return rollScreen().requireView().findViewWithTag(String.valueOf(index));
    }

    private static List<Long> ids(DiceViewModel vm) {
        List<Long> ids = new ArrayList<>();
        // Reads the live list's current value without waiting, so it is called only after
        // settle(); a null value would throw.
        for (DiceData die : vm.diceLiveData.getValue()) ids.add(die.dieId);
        return ids;
    }

    /** Long-presses a die and chooses an item of the menu that opens. */
    private PopupMenu chooseFromDieMenu(int index, int itemId) throws InterruptedException {
        // performLongClick returns true only when the press was handled, so this fails if the die
        // has no long-press handling.
        assertTrue(die(index).performLongClick());
        // ShadowPopupMenu keeps the most recently shown popup, which is the die menu just opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction runs the item as a tap would, and it returns false when no item
        // has that id.
        assertTrue(menu.getMenu().performIdentifierAction(itemId, 0));
        settle();
        return menu;
    }

    /**
     * The first registered listener is taken as the shake listener; null means none is registered,
     * as after a pause or with shaking turned off.
     */
    private static SensorEventListener shakeListener() {
        List<SensorEventListener> listeners = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE)).getListeners();
        return listeners.isEmpty() ? null : listeners.get(0);
    }

    /**
     * Builds one accelerometer reading of (0, 0, z) and hands it straight to the listener, so no
     * real sensor dispatch is involved.
     */
    private static void shake(SensorEventListener listener, float z) {
        listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0f, 0f, z}).build());
    }

    @Test
    public void shakingRollsTheUnlockedDiceWhileTheScreenShows() throws Exception {
        // commit() writes synchronously, so the setting is in place before start() creates the
        // activity; with it on, a tap on die 1 locks it instead of rolling it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("lock_dice_mode", true).commit();
        DiceViewModel vm = start();
        die(1).performClick();
        settle();
        assertEquals(Boolean.TRUE, vm.diceLocked[1].getValue());

        // A reading of 30 is about three times SensorManager.GRAVITY_EARTH; dice 0, 2 and 3 roll
        // but locked die 1 does not, and the TreeSet sorts and deduplicates the rolled indices
        // into [0, 2, 3].
        shake(shakeListener(), 30f);
        settle();
        assertEquals(List.of(0, 2, 3), new ArrayList<>(new TreeSet<>(rolled)));

        // An empty listener list after pause() shows that the screen unregisters from the sensor
        // when it leaves the foreground.
        controller.pause();
        assertNull(shakeListener());
    }

    @Test
    public void aWeakShakeOrShakeRollOffRollsNothing() throws Exception {
        start();
        SensorEventListener listener = shakeListener();
        // Neither a reading of gravity alone (about 9.81) nor one of 18 may roll; together with
        // the previous test, this puts the roll threshold above 18 and at or below 30.
        shake(listener, SensorManager.GRAVITY_EARTH);
        shake(listener, 18f);
        settle();
        assertTrue(rolled.isEmpty());
        // The first activity is destroyed entirely, so its listener is gone before a second
        // activity starts with shaking turned off.
        controller.pause().stop().destroy();

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("shake_roll", false).commit();
        // With shake_roll false, the new roll screen registers no listener at all, not even one
        // that ignores readings.
        start();
        assertNull(shakeListener());
    }

    @Test
    public void longPressOpensTheDieMenu() throws Exception {
        DiceViewModel vm = start();
        // A long press as a finger makes it: down, held past the long-press time, up. It opens the menu and rolls nothing.
        View first = die(0);
        // Both events share the same down time, and the up event is stamped 800 ms later; the
        // looper advances 800 ms between them, so the pending long-press check fires while the
        // finger is still down.
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        first.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, 10f, 10f, 0));
        settle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        assertNotNull(menu.getMenu().findItem(R.id.duplicate_die));
        assertTrue(rolled.isEmpty());

        // Change the number of sides: a d20.
        chooseFromDieMenu(0, R.id.change_NumSides);
        // Choosing change_NumSides opens a second popup, the sides menu, which is now the latest
        // one.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.d20, 0));
        settle();
        assertEquals(20, vm.diceLiveData.getValue().get(0).numberOfSides);

        // Change the colour: red.
        chooseFromDieMenu(0, R.id.change_color);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.change_color_red, 0));
        settle();
        assertEquals("red", vm.diceLiveData.getValue().get(0).color);

        // Duplicate: a copy comes last.
        chooseFromDieMenu(0, R.id.duplicate_die);
        // Four sample dice plus one duplicate make five, and the copy is the one at index 4
        // because new dice come last.
        List<DiceData> dice = vm.diceLiveData.getValue();
        assertEquals(5, dice.size());
        assertEquals(20, dice.get(4).numberOfSides);
        assertEquals("red", dice.get(4).color);

        // Remove, after the dialog's yes.
        long removed = dice.get(1).dieId;
        chooseFromDieMenu(1, R.id.remove_die);
        // The remove item only asks for confirmation; the positive button is what deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(4, vm.diceLiveData.getValue().size());
        assertFalse(ids(vm).contains(removed));
    }

    @Test
    public void duplicateStopsAtTwelveDice() throws Exception {
        DiceViewModel vm = start();
        // Four sample dice plus nine duplicate requests would make 13, but the count stops at 12,
        // so at least one request is refused.
        for (int i = 0; i < 9; i++) chooseFromDieMenu(0, R.id.duplicate_die);
        assertEquals(12, vm.diceLiveData.getValue().size());
    }

    private static DragEvent drop(int fromIndex) {
        // The clip's label and its single item both hold the dragged die's index as plain text.
        ClipData clip = new ClipData(String.valueOf(fromIndex), new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN},
                new ClipData.Item(String.valueOf(fromIndex)));
        // Only ACTION_DROP is sent, with no started or entered events first, so the target has to
        // accept a bare drop.
        return DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(clip)
                .setClipDescription(clip.getDescription()).build();
    }

    @Test
    public void draggingADieOntoAnotherReordersThemForGood() throws Exception {
        DiceViewModel vm = start();
        List<Long> before = ids(vm);
        View target = die(2);
        // Dropping die 0 onto die 2 turns ids [a, b, c, d] into [b, c, a, d]: the dragged die is
        // taken out and put at the target's index.
        assertTrue(target.dispatchDragEvent(drop(0)));
        settle();
        List<Long> expected = List.of(before.get(1), before.get(2), before.get(0), before.get(3));
        assertEquals(expected, ids(vm));

        // Open another screen, then the roll screen again: the order stays.
        MainActivityTest.openFromDrawer(controller.get(), R.id.aboutFragment);
        MainActivityTest.openFromDrawer(controller.get(), R.id.diceRollFragment);
        settle();
        assertEquals(expected, ids(viewModel()));
    }

    @Test
    public void aReorderKeepsEveryDieOnce() throws Exception {
        DiceViewModel vm = start();
        List<Long> before = ids(vm);
        // The last die onto the first.
        die(0).dispatchDragEvent(drop(3));
        settle();
        assertEquals(List.of(before.get(3), before.get(0), before.get(1), before.get(2)), ids(vm));

        // Removing the last die removes that one only.
        rollScreen().requireView().findViewById(R.id.remove_dice_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of(before.get(3), before.get(0), before.get(1)), ids(vm));

        // A die added later comes last, and every die is there once.
        chooseFromDieMenu(0, R.id.duplicate_die);
        List<Long> after = ids(vm);
        assertEquals(List.of(before.get(3), before.get(0), before.get(1)), after.subList(0, 3));
        // A TreeSet of size four proves that no id repeats after the reorder, the removal and the
        // duplicate.
        assertEquals(4, new TreeSet<>(after).size());
    }
}
