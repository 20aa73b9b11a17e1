/*
 * Robolectric tests for the six-sided editor, reached from the roll screen's menu, from a die's
 * long-press menu and from a bag's screen. Each test clears the tables on a background thread,
 * builds MainActivity and lets it settle. Helpers map side numbers to their text fields, answer
 * the photo picker with content Uris that stream a small PNG, read dice back from the store and
 * seed a bag whose die is then opened for editing. Each test fills the editor, saves, and checks
 * which screen follows and what the store holds, where "nullValue" marks a side with no photo.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.dice.DiceViewModel;
import app.dice.savedDice.SavedDiceViewModel;
import app.dice2.DiceBagData;
import app.dice2.DiceData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import store.DiceStoreImpl;

/** The six-sided editor, from MainActivity: new and edited dice, side texts and photos, colour, flip, save. */
@RunWith(RobolectricTestRunner.class)
public class DiceEditorTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // Clearing the tables blocks, so it runs off the main thread and finishes before the
        // activity is built.
        io(() -> { DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables(); return null; });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RollScreenTest.settle(1500);
    }

    static <T> T io(Callable<T> work) throws Exception {
        // Waits with no time limit for the background work.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static DiceStoreImpl store() {
        // Casts the base DAO so tests can call the store's own methods; any other DAO type makes
        // the cast throw.
        return (DiceStoreImpl) DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication()).getBaseDao();
    }

    Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    EditText side(int n) {
        // n counts from 1, so side(1) is side1text; a number outside 1 to 6 throws.
        int[] ids = {R.id.side1text, R.id.side2text, R.id.side3text, R.id.side4text, R.id.side5text, R.id.side6text};
        return activity.findViewById(ids[n - 1]);
    }

    /** Answers the photo picker that the editor launched last with the given photos. */
    void pick(Uri... photos) {
        // Takes the picker intent launched last, so pick must follow the action that opened the
        // picker.
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent().setData(photos[0]);
        // The first photo always goes in the data; with more than one, all of them also go in the
        // ClipData: pick(d, e) gives data d and clip items d, e.
        if (photos.length > 1) {
            ClipData clip = ClipData.newRawUri("", photos[0]);
            for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(photos[i]));
            result.setClipData(clip);
        }
        // Hands RESULT_OK back to the launcher that started the picker, as the picker app would.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, result);
    }

    void save() throws Exception {
        activity.findViewById(R.id.addButton).performClick();
        // Leaves time for the store write and the navigation that follows a save.
        RollScreenTest.settle(1000);
    }

    static DiceData stored(long id) throws Exception {
        return io(() -> store().getDieById(id));
    }

    /** Stores a bag holding the die, opens the bag's screen and edits its die from there, as a tap on it does. */
    static long editInBag(MainActivity activity, long bagId, DiceData die) throws Exception {
        // The bag is stored with the caller's id so the die's bag id points at it; insertBag
        // suspends, so it runs in runBlocking off the main thread.
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> store().insertBag(new DiceBagData(bagId, "Bag", "brown"), done)));
        io(() -> { store().insertDie(die); return null; });
        Bundle args = new Bundle();
        args.putLong("bagID", bagId);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Navigates straight to the bag's screen with its id, without going through the bag list.
        host.getNavController().navigate(R.id.savedDiceFragment, args);
        RollScreenTest.settle(500);
        // Given the shown fragment as owner, the provider returns the same SavedDiceViewModel that
        // fragment uses.
        SavedDiceViewModel bag = new ViewModelProvider(host.getChildFragmentManager().getPrimaryNavigationFragment()).get(SavedDiceViewModel.class);
        // The seeded die is the bag's only die, loaded by the settle above.
        DiceData stored = bag.getDieListLiveData().getValue().get(0);
        bag.editDie(stored);
        RollScreenTest.settle(1000);
        // Returns the id the store assigned, read from the loaded list.
        return stored.dieId;
    }

    /** A photo as the picker hands it over: a content Uri whose stream is a small PNG. */
    static Uri photo(String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG bytes are kept so each opening of the Uri gets a fresh stream.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // The name makes the Uri, so calling photo again with the same name gives an equal Uri for
        // assertions.
        Uri uri = Uri.parse("content://photos.test/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void newDieFromTheAddMenuWithTextPhotoAndColour() throws Exception {
        activity.findViewById(R.id.add_dice_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.d6emoji, 0);
        RollScreenTest.settle(500);
        assertTrue(shown() instanceof DiceEditorFragment);
        for (int n = 1; n <= 6; n++) side(n).setText("s" + n);
        // A long press on a side without a photo opens the picker at once.
        side(3).performLongClick();
        pick(photo("three"));
        // A tap on the cube flips the preview to sides 3, 5 and 6, the next one back.
        activity.findViewById(R.id.preview_Cube).performClick();
        assertEquals("s3", ((TextView) activity.findViewById(R.id.preView1)).getText().toString());
        // A second tap turns the cube back, showing side 4's text again.
        activity.findViewById(R.id.preview_Cube).performClick();
        assertEquals("s4", ((TextView) activity.findViewById(R.id.preView4)).getText().toString());
        // Long press on the cube: the colour menu.
        activity.findViewById(R.id.preview_Cube).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.change_color_red, 0);
        save();
        assertTrue(shown() instanceof DiceRollFragment);
        // Reads the roll screen's own list: the four samples plus the new die at index 4.
        List<DiceData> dice = new ViewModelProvider(shown()).get(DiceViewModel.class).diceLiveData.getValue();
        assertEquals(5, dice.size());
        DiceData die = dice.get(4);
        assertEquals("emoji", die.type);
        assertEquals("red", die.color);
        // Bag id 0 marks a loose die on the roll screen.
        assertEquals(0, die.insideBagId);
        assertEquals("s1", die.side1);
        assertEquals("s6", die.side6);
        assertEquals(photo("three").toString(), die.uriSide3);
        // Side 1 got only text, so its photo stays "nullValue".
        assertEquals("nullValue", die.uriSide1);
    }

    @Test
    public void editFromTheRollScreenKeepsIdNameAndBag() throws Exception {
        // The sample die at index 1 is renamed in the store first, so the test can check the
        // editor keeps the name.
        DiceData sample = new ViewModelProvider(shown()).get(DiceViewModel.class).diceLiveData.getValue().get(1);
        sample.name = "Lucky";
        io(() -> { store().updateDie(sample); return null; });
        RollScreenTest.settle(500);
        // The test relies on dice_image2 showing the die at index 1.
        activity.findViewById(R.id.dice_image2).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_emoji, 0);
        RollScreenTest.settle(1000);
        // The loaded die fills the sides and shows the cube, hidden until then.
        assertEquals(sample.side1, side(1).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_Cube).getVisibility());
        side(2).setText("two");
        // The editor's options menu also opens the colour popup.
        shadowOf(activity).clickMenuItem(R.id.changeColor);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.change_color_green, 0);
        save();
        assertTrue(shown() instanceof DiceRollFragment);
        DiceData edited = stored(sample.dieId);
        assertEquals("Lucky", edited.name);
        assertEquals("two", edited.side2);
        // Sides left untouched keep their stored text.
        assertEquals(sample.side3, edited.side3);
        assertEquals("green", edited.color);
        assertEquals(0, edited.insideBagId);
        assertEquals("nullValue", edited.uriSide2);
    }

    @Test
    public void photosAreReplacedDeletedAndAddedFromTheMenu() throws Exception {
        activity.findViewById(R.id.add_dice_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.d6emoji, 0);
        RollScreenTest.settle(500);
        side(1).performLongClick();
        pick(photo("a"));
        // With a photo on the side, a long press shows the photo menu instead of the picker.
        side(1).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.replace_photo, 0);
        pick(photo("b"));
        side(2).performLongClick();
        pick(photo("c"));
        side(2).performLongClick();
        // Deleting leaves side 2 without a photo, so it is free again for the menu's photos.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete_photo, 0);
        // The menu's photos fill the sides without one, in order.
        shadowOf(activity).clickMenuItem(R.id.addPhoto);
        // Two photos go through the ClipData path; they fill sides 2 and 3, the first sides
        // without a photo.
        pick(photo("d"), photo("e"));
        save();
        List<DiceData> dice = new ViewModelProvider(shown()).get(DiceViewModel.class).diceLiveData.getValue();
        // The new die is the last one on the roll screen.
        DiceData die = dice.get(dice.size() - 1);
        assertEquals(photo("b").toString(), die.uriSide1);
        assertEquals(photo("d").toString(), die.uriSide2);
        assertEquals(photo("e").toString(), die.uriSide3);
        // Side 4 received no photo, as the two picked ones were used up by sides 2 and 3.
        assertEquals("nullValue", die.uriSide4);
    }

    @Test
    public void aBagsDieGoesBackToTheBag() throws Exception {
        long bagId = 5;
        String kept = photo("kept").toString();
        long dieId = editInBag(activity, bagId, new DiceData(0, bagId, "Bagged", "white", "1", "2", "3", "4", "5", "6", 0, 6, "emoji", 1, 1,
                kept, "nullValue", "nullValue", "nullValue", "nullValue", "nullValue"));
        assertTrue(shown() instanceof DiceEditorFragment);
        assertEquals("3", side(3).getText().toString());
        side(5).setText("five");
        save();
        // A die edited from a bag returns to the bag's screen instead of the roll screen.
        assertTrue(shown() instanceof SavedDiceFragment);
        DiceData edited = stored(dieId);
        assertEquals(bagId, edited.insideBagId);
        assertEquals("Bagged", edited.name);
        assertEquals("five", edited.side5);
        // The photo already on side 1 survives an edit that only changed side 5's text.
        assertEquals(kept, edited.uriSide1);
        assertEquals("nullValue", edited.uriSide2);
    }
}
