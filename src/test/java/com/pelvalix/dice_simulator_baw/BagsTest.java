/*
 * Robolectric tests for dice bags: saving the roll screen's dice as a bag, the bag list, and the
 * screen of one bag's dice. Before each test the tables are cleared on a background thread,
 * MainActivity is started and the four sample loose dice are allowed to arrive. Helpers read the
 * DAO's LiveData by observing it briefly, store a fixed two-dice bag straight through the DAO,
 * open a bag by name from the drawer and find the fragment the nav host shows. Tests act through
 * taps, the options menu and alert dialogs, then check both the stored data and the screen shown.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;
import com.pelvalix.dice_simulator_baw.diceBags.DiceBagsFragment;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.dice2.DiceBagData;
import app.dice2.DiceData;
import app.dice2.DiceDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Saving the dice as a bag, the bag list and the dice of a bag, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BagsTest {
    /**
     * Set anew before each test and shared by every helper that reads or writes the data.
     */
    private DiceDatabase dao;
    private MainActivity activity;

    @Before
    public void startWithNoBags() throws Exception {
        DiceDataDatabase database = DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication());
        dao = database.getBaseDao();
        // Cleared before the activity starts, so each test sees only the sample dice and no bags.
        io(() -> { database.clearAllTables(); return null; });
        activity = MainActivityTest.start();
        settle(); // the four sample dice arrive on the roll screen
    }

    /** Runs on a background thread, as the blocking DAO calls must. */
    private static <T> T io(Callable<T> call) throws Exception {
        // The five second limit turns a hung call into a TimeoutException instead of a test that
        // never ends.
        return Executors.newSingleThreadExecutor().submit(call).get(5, TimeUnit.SECONDS);
    }

    /** Lets Room's threads and the coroutines on the main thread finish. */
    private static void settle() throws InterruptedException {
        // Each round gives background threads 20 ms of real time, then runs the main thread's due
        // work while moving its clock 100 ms: 15 rounds are about 300 ms of real time and 1.5 s of
        // looper time.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private List<DiceData> looseDice() throws Exception {
        return dice(0);
    }

    /** The dice of a bag (0: the roll screen's), as their live data gives them. */
    private List<DiceData> dice(long bagId) throws Exception {
        // Bag id 0 means the loose dice of the roll screen, read through their own query.
        return value(bagId == 0 ? dao.getLooseDice() : dao.getDiceInBag(bagId));
    }

    /** The bag saved last (the bags come in the order they were saved), or null. */
    private DiceBagData newestBag() throws Exception {
        List<DiceBagData> bags = value(dao.getAllBags());
        // An empty list gives null, which tests use to check that every bag is gone.
        return bags.isEmpty() ? null : bags.get(bags.size() - 1);
    }

    private static <T> T value(LiveData<T> live) throws Exception {
        // Room's LiveData only queries while observed, so a do-nothing observer makes it load.
        Observer<T> observer = v -> { };
        live.observeForever(observer);
        settle();
        // The observer is removed after the wait; the value read after that is the last one
        // delivered.
        live.removeObserver(observer);
        return live.getValue();
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the nav host's child manager is the destination now
        // on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void chooseOption(int itemId) {
        // The toolbar is the action bar, so the options menu is the toolbar's.
        MenuItem item = activity.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(itemId);
        // Fails the test early if the current screen hides this item, since a real tap could not
        // reach it.
        assertTrue(item.isVisible());
        // As a tap on the item: the window's callback hands it to the fragments' menu providers.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        // Runs the work the item posts, such as showing a dialog, before the test looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** A bag "Travel" holding a red d4 and a white emoji die, made as the data layer stores it. */
    private long travelBag() throws Exception {
        // insertBag is a suspending call, so it runs inside runBlocking on a background thread;
        // the bag's id is read back afterwards rather than from the insert.
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> dao.insertBag(new DiceBagData(0, "Travel", "brown"), cont)));
        // Relies on the bags coming back in saving order, so the bag just inserted is the last
        // one.
        long bagId = newestBag().bagId;
        return io(() -> {
            // The red d4 is inserted first and the emoji die second; tests depend on this order,
            // for example index 1 of the bag being the emoji die.
            DiceData d4 = new DiceData();
            d4.insideBagId = bagId; d4.numberOfSides = 4; d4.color = "red"; d4.type = "default";
            dao.insertDie(d4);
            DiceData emoji = new DiceData();
            emoji.insideBagId = bagId; emoji.numberOfSides = 6; emoji.color = "white"; emoji.type = "emoji"; emoji.side1 = "A";
            dao.insertDie(emoji);
            return bagId;
        });
    }

    /** Opens the bag list from the drawer, then the bag with the given name. */
    private SavedDiceFragment openBag(String name) throws Exception {
        Fragment list = MainActivityTest.openFromDrawer(activity, R.id.diceBagsFragment);
        settle();
        RecyclerView bags = list.requireView().findViewById(R.id.bags_list);
        // Only rows attached to the RecyclerView are checked; each row with a matching name is
        // tapped, which is one tap when the name is unique.
        for (int i = 0; i < bags.getChildCount(); i++) {
            View row = bags.getChildAt(i);
            if (((TextView) row.findViewById(R.id.bag_item_name)).getText().toString().equals(name)) row.performClick();
        }
        settle();
        // The cast fails if no row matched and the screen did not change.
        return (SavedDiceFragment) shown();
    }

    private static RecyclerView grid(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.dice_list);
    }

    @Test
    public void saveSetCopiesEachDieOfTheRollScreenIntoANewBag() throws Exception {
        List<DiceData> loose = looseDice();
        // The four sample dice are the starting point for the copies.
        assertEquals(4, loose.size());
        chooseOption(R.id.saveSet);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextBagNameDialog)).setText("Dice night");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        DiceBagData bag = newestBag();
        assertEquals("Dice night", bag.name);
        List<DiceData> copies = dice(bag.bagId);
        assertEquals(loose.size(), copies.size());
        for (int i = 0; i < loose.size(); i++) {
            // New ids show the bag holds copies, not the roll screen's rows moved over; type,
            // colour and first side must match in the same order.
            assertNotEquals(loose.get(i).dieId, copies.get(i).dieId);
            assertEquals(loose.get(i).type, copies.get(i).type);
            assertEquals(loose.get(i).color, copies.get(i).color);
            assertEquals(loose.get(i).side1, copies.get(i).side1);
        }
        // Saving a set leaves the roll screen's dice where they were.
        assertEquals(4, looseDice().size());

        // Cancel saves nothing; the default name gets the bag's number.
        chooseOption(R.id.saveSet);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The newest bag is still the first one, so cancelling stored nothing.
        assertEquals(bag.bagId, newestBag().bagId);
        chooseOption(R.id.saveSet);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextBagNameDialog)).setText(activity.getString(R.string.default_bag_name));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        DiceBagData numbered = newestBag();
        // Entering the default name stores it with a space and the new bag's id, so a bag with id
        // 2 is named the default text followed by " 2".
        assertEquals(activity.getString(R.string.default_bag_name) + " " + numbered.bagId, numbered.name);
    }

    @Test
    public void bagListOpensCreatesAndClearsBags() throws Exception {
        long travel = travelBag();
        SavedDiceFragment saved = openBag("Travel");
        // The bag screen receives the tapped bag's id under "bagID".
        assertEquals(travel, saved.requireArguments().getLong("bagID"));
        activity.onBackPressed();
        settle();
        Fragment list = shown();
        assertTrue(list instanceof DiceBagsFragment);
        list.requireView().findViewById(R.id.button_create_bag).performClick();
        settle();
        RecyclerView bags = list.requireView().findViewById(R.id.bags_list);
        // The Travel bag plus the one the button just created.
        assertEquals(2, bags.getChildCount());
        list.requireView().findViewById(R.id.button_clear_bags).performClick();
        settle();
        assertEquals(0, bags.getChildCount());
        assertNull(newestBag());
        // Clearing the bags also removes the dice inside them, while the four loose dice remain.
        assertEquals(0, dice(travel).size());
        assertEquals(4, looseDice().size());
    }

    @Test
    public void savedDiceShowTheBagInTwoColumnsWithItsAdStrip() throws Exception {
        travelBag();
        SavedDiceFragment saved = openBag("Travel");
        RecyclerView grid = grid(saved);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // One grid item for each of the Travel bag's two dice.
        assertEquals(2, grid.getChildCount());
        assertEquals("Travel", ((EditText) saved.requireView().findViewById(R.id.editTextBagName)).getText().toString());
        assertNotNull(((ImageView) saved.requireView().findViewById(R.id.bag_image)).getDrawable());
        assertTrue(saved.requireView().findViewById(R.id.compose_view) instanceof ComposeView);
    }

    @Test
    public void tappingADiePutsItOnTheRollScreen() throws Exception {
        travelBag();
        SavedDiceFragment saved = openBag("Travel");
        // Taps the cube of the first die, the red d4.
        grid(saved).getChildAt(0).findViewById(R.id.die_v2_cube).performClick();
        settle();
        assertTrue(shown() instanceof DiceRollFragment);
        List<DiceData> loose = looseDice();
        assertEquals(5, loose.size());
        // The copy is appended after the four sample dice, so it sits at index 4.
        assertEquals("red", loose.get(4).color);
    }

    @Test
    public void loadingABagPutsItsDiceOnTheRollScreen() throws Exception {
        long travel = travelBag();
        SavedDiceFragment saved = openBag("Travel");
        saved.requireView().findViewById(R.id.bag_image).performClick();
        settle();
        assertTrue(shown() instanceof DiceRollFragment);
        List<DiceData> loose = looseDice();
        // Two, not six: loading a bag replaces the roll screen's dice with the bag's dice, in the
        // bag's order.
        assertEquals(2, loose.size());
        assertEquals("red", loose.get(0).color);
        assertEquals("A", loose.get(1).side1);
        // The bag keeps its own dice after they are loaded.
        assertEquals(2, dice(travel).size());
    }

    @Test
    public void editingOrCreatingADieOpensTheEditorForTheBag() throws Exception {
        long travel = travelBag();
        SavedDiceFragment saved = openBag("Travel");
        DiceData emoji = dice(travel).get(1);
        // The second row is the emoji die, whose id the editor must receive.
        grid(saved).getChildAt(1).performClick();
        settle();
        Fragment editor = shown();
        assertTrue(editor instanceof DiceEditorFragment);
        assertEquals(emoji.dieId, editor.requireArguments().getLong("dieID"));
        // editDie true marks an existing die; the create button below opens the editor with false
        // and the same bag id.
        assertTrue(editor.requireArguments().getBoolean("editDie"));
        assertEquals(travel, editor.requireArguments().getLong("bagID"));
        activity.onBackPressed();
        settle();
        shown().requireView().findViewById(R.id.button_create_die).performClick();
        settle();
        editor = shown();
        assertTrue(editor instanceof DiceEditorFragment);
        assertFalse(editor.requireArguments().getBoolean("editDie"));
        assertEquals(travel, editor.requireArguments().getLong("bagID"));
    }

    @Test
    public void longPressDeletesADieAndAddBagBackReturn() throws Exception {
        long travel = travelBag();
        SavedDiceFragment saved = openBag("Travel");
        // A long press deletes the first die both from the store and from the grid.
        grid(saved).getChildAt(0).performLongClick();
        settle();
        assertEquals(1, dice(travel).size());
        assertEquals(1, grid(saved).getChildCount());
        saved.requireView().findViewById(R.id.add_bag).performClick();
        settle();
        // A newest bag other than Travel shows that add_bag stored a further bag.
        assertNotEquals(travel, newestBag().bagId);
        saved.requireView().findViewById(R.id.back_button).performClick();
        settle();
        assertTrue(shown() instanceof DiceBagsFragment);
    }

    @Test
    public void renameDeleteAndShareTheBag() throws Exception {
        long travel = travelBag();
        SavedDiceFragment saved = openBag("Travel");
        ((EditText) saved.requireView().findViewById(R.id.editTextBagName)).setText("Holiday");
        // On a bag's screen the save item stores the edited name straight away, with no dialog to
        // answer.
        chooseOption(R.id.saveSet);
        settle();
        assertEquals("Holiday", newestBag().name);
        assertEquals("Holiday", ((EditText) saved.requireView().findViewById(R.id.editTextBagName)).getText().toString());

        // The screen hides its share item; the share it sends when chosen:
        MenuItem shareItem = activity.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.shareContent);
        assertFalse(shareItem.isVisible());
        // Selecting the item directly skips chooseOption's visibility check, since this item is
        // hidden here.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shareItem);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser that carries the share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/html", share.getType());
        assertEquals("Holiday", share.getStringExtra(Intent.EXTRA_TITLE));
        // The extra holds the bag's name followed by its colour.
        assertEquals(java.util.Arrays.asList("Holiday", "brown"),
                share.getStringArrayListExtra("com.hhalsterapss.dice_simulator_baw.sharedDiceData"));

        chooseOption(R.id.deleteSet);
        // Confirming the delete dialog removes the bag and its dice, then returns to the bag list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(newestBag());
        assertEquals(0, dice(travel).size());
        assertTrue(shown() instanceof DiceBagsFragment);
    }
}
