/*
 * Tests the n-sided die editor reached from MainActivity: creating a die through the add menu,
 * rolling it, editing it from the roll screen and editing one held in a bag. Each test empties the
 * database through DiceEditorTest.io and waits with RollScreenTest.settle, helpers shared with
 * sibling tests. createDie opens the editor, fills in sides, minimum and step, and saves. The view
 * model is read from whichever fragment is shown, so rollScreen() and nSided() give the roll
 * screen's data only while the roll screen is the primary fragment.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase;
import com.pelvalix.dice_simulator_baw.diceEditor_nSided.NsidedDiceEditorFragment;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import app.dice.DiceViewModel;
import app.dice2.DiceData;

/** The n-sided editor, from MainActivity: new and edited dice with sides, minimum and step. */
@RunWith(RobolectricTestRunner.class)
public class NsidedEditorTest {
    /**
     * Built fresh by start() before each test.
     */
    MainActivity activity;

    @Before
    public void start() throws Exception {
        DiceEditorTest.io(() -> { DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables(); return null; });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1500 ms lets the first start's dice load before any test looks at the roll screen.
        RollScreenTest.settle(1500);
    }

    Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    DiceViewModel rollScreen() {
        // Whichever fragment shows becomes the owner; while the editor shows, this returns the
        // editor's own DiceViewModel, not the roll screen's.
        return new ViewModelProvider(shown()).get(DiceViewModel.class);
    }

    /** Index on the roll screen of its n-sided die. */
    int nSided() {
        List<DiceData> dice = rollScreen().diceLiveData.getValue();
        // Returns the first die whose type is exactly "nSided", which is enough because each test
        // creates at most one such die.
        for (int i = 0; i < dice.size(); i++) if ("nSided".equals(dice.get(i).type)) return i;
        throw new AssertionError("no n-sided die");
    }

    EditText field(int id) {
        // Searches the whole activity, so it finds the field in whichever fragment is currently
        // shown.
        return activity.findViewById(id);
    }

    /** Opens the editor from the add menu, enters the values and saves. */
    void createDie(String sides, String min, String step) throws Exception {
        activity.findViewById(R.id.add_dice_button).performClick();
        // The dn item opens the n-sided editor; the assertion below fails at once if another
        // screen appears instead.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.dn, 0);
        RollScreenTest.settle(500);
        assertTrue(shown() instanceof NsidedDiceEditorFragment);
        field(R.id.CustomNumSides_text_field).setText(sides);
        field(R.id.min_value_text_field).setText(min);
        field(R.id.increment_text_field).setText(step);
        save();
    }

    void save() throws Exception {
        activity.findViewById(R.id.save_button).performClick();
        RollScreenTest.settle(1000);
    }

    @Test
    public void newDieRollsWithinItsFaces() throws Exception {
        createDie("5", "3", "2");
        assertTrue(shown() instanceof DiceRollFragment);
        DiceData die = rollScreen().diceLiveData.getValue().get(nSided());
        assertEquals(5, die.numberOfSides);
        assertEquals(3, die.minValue);
        assertEquals(2, die.Step);
        assertEquals(0, die.insideBagId);
        // 5 sides from a minimum of 3 in steps of 2 give min + k*step for k = 0 to 4: 3, 5, 7, 9,
        // 11.
        List<String> faces = List.of("3", "5", "7", "9", "11");
        for (int roll = 0; roll < 6; roll++) {
            activity.findViewById(R.id.shake_image).performClick();
            // Each roll gets 1200 ms so it finishes and the shown name is updated before it is
            // checked.
            RollScreenTest.settle(1200);
            // diceNames holds the face text shown for each die index, and that text must be one of
            // the five faces.
            String shown = rollScreen().diceNames[nSided()];
            assertTrue(shown, faces.contains(shown));
        }
    }

    @Test
    public void emptySideCountMakesATwoSidedDie() throws Exception {
        createDie("", "1", "1");
        // An empty side count is saved as a two-sided die rather than being rejected or stored as
        // 0.
        assertEquals(2, rollScreen().diceLiveData.getValue().get(nSided()).numberOfSides);
    }

    @Test
    public void editFromTheRollScreenKeepsIdAndSides() throws Exception {
        createDie("8", "1", "1");
        int index = nSided();
        long id = rollScreen().diceLiveData.getValue().get(index).dieId;
        // Only five image ids are listed, so the new die's index must be below five for this
        // lookup to work.
        int[] views = {R.id.dice_image1, R.id.dice_image2, R.id.dice_image3, R.id.dice_image4, R.id.dice_image5};
        activity.findViewById(views[index]).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_dn, 0);
        RollScreenTest.settle(1000);
        EditText sides = field(R.id.CustomNumSides_text_field);
        assertEquals("8", sides.getText().toString());
        // When editing, the side count shows its value but is disabled, so the saved die keeps 8
        // sides.
        assertFalse(sides.isEnabled());
        field(R.id.min_value_text_field).setText("10");
        save();
        assertTrue(shown() instanceof DiceRollFragment);
        // Reads the stored row by the id taken earlier, so the check is made on the database and
        // also confirms that the id survived the edit.
        DiceData edited = DiceEditorTest.stored(id);
        assertEquals(8, edited.numberOfSides);
        assertEquals(10, edited.minValue);
        // 0 is the bag value a roll-screen die gets on creation, and editing must not change it.
        assertEquals(0, edited.insideBagId);
    }

    @Test
    public void aBagsDieGoesBackToTheBag() throws Exception {
        long bagId = 6;
        // The returned id is used to read the stored die back after saving.
        long dieId = DiceEditorTest.editInBag(activity, bagId, new DiceData(0, bagId, "d12", "white", "1", "2", "3", "4", "5", "6", 0, 12, "nSided", 1, 1,
                "nullValue", "nullValue", "nullValue", "nullValue", "nullValue", "nullValue"));
        assertTrue(shown() instanceof NsidedDiceEditorFragment);
        field(R.id.increment_text_field).setText("5");
        save();
        // Saving a bag's die returns to SavedDiceFragment rather than the roll screen; the die
        // keeps its bag and its 12 sides, and only the step changes, to 5.
        assertTrue(shown() instanceof SavedDiceFragment);
        DiceData edited = DiceEditorTest.stored(dieId);
        assertEquals(bagId, edited.insideBagId);
        assertEquals(12, edited.numberOfSides);
        assertEquals(5, edited.Step);
    }
}
