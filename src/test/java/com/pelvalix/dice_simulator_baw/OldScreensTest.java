/*
 * Shows single fragments inside MainActivity by replacing the nav host's content with a direct
 * transaction, then checks a preference-driven roll screen, the emoji die builder and the dice
 * builder's input types. Settings go into default SharedPreferences before the activity starts and
 * are read back after actions. idle() advances the main looper two seconds, which lets animations,
 * posted work and dialogs run. A @Before step resets the shared AndroidViewModelFactory so each
 * test's view models get that test's Application.
 */
package com.pelvalix.dice_simulator_baw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.pelvalix.dice_simulator_baw.EmojiDice.EmojiDiceBuilderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import shared.SharedViewModel;

/** The other version's screens, each shown in MainActivity by the test's own fragment transaction. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /** AndroidViewModelFactory keeps the Application of the test that first used it (robolectric#6251). */
    @Before
    public void forgetEarlierApplication() throws ReflectiveOperationException {
        // Setting the private static field to null makes the next lookup build a new factory; this
        // depends on the field keeping that name in the lifecycle library in use.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static View show(MainActivity activity, Fragment fragment) {
        // commitNow applies the replace synchronously, so requireView() works right away; it goes
        // around the navigation controller rather than through it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commitNow();
        idle();
        return fragment.requireView();
    }

    static void idle() {
        // Two seconds of looper time is enough in these tests for roll animations and their
        // delayed results to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView, or a NullPointerException if no
        // view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void oldRollScreenRollsAndAddsADie() {
        // Die 2 is a "modified" d3 from 5 in steps of 10: its faces are 5, 15, 25.
        prefs().edit().putString("number_Dices", "2").putString("numSides_Dice2", "3")
                .putString("typeVariant_Dice2", "modified").putString("Custom_MinValue_dice2", "5")
                .putString("Custom_Increment_dice2", "10").commit();
        // The preferences are committed before start, so the screen finds them when it is created.
        MainActivity activity = MainActivityTest.start();
        // Registering empty media info for the roll sound's resource URI lets the shadow
        // MediaPlayer prepare and start it without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName()
                + "/" + R.raw.handrascheln1), new ShadowMediaPlayer.MediaInfo());
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the screen is shown, so the screen can register on it.
        shadowOf(sensors).addSensor(accelerometer);
        DiceRollFragment screen = new DiceRollFragment();
        View root = show(activity, screen);

        // The tap starts the sound and a die animation at once, but the face texts are checked
        // only after idle().
        root.findViewById(R.id.shake_image).performClick();
        ShadowMediaPlayer sound = shadowOf(screen.getViewModel().getNoiseDice());
        assertEquals(R.raw.handrascheln1, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertNotNull(root.findViewById(R.id.dice_image1).getAnimation());
        idle();
        // Die 1 has no settings of its own here, so it must show a face from 1 to 6.
        assertTrue(Arrays.asList("1", "2", "3", "4", "5", "6").contains(text(root, R.id.dice1_text)));
        assertTrue(Arrays.asList("5", "15", "25").contains(text(root, R.id.dice2_text)));

        root.findViewById(R.id.add_dice_button).performClick();
        idle();
        // The count goes from 2 to 3, the third image becomes visible, and the new count is
        // written back to number_Dices as a string.
        assertEquals(3, (int) screen.getViewModel().getDiceCount().getValue());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dice_image3).getVisibility());
        assertTrue(Arrays.asList("1", "2", "3", "4", "5", "6").contains(text(root, R.id.dice3_text)));
        assertEquals("3", prefs().getString("number_Dices", null));

        // A shake rolls the unlocked dice; die 1, locked by a long press, keeps still.
        root.findViewById(R.id.dice_image1).performLongClick();
        // A reading of 30 along x, checked without idling, so only animations that the shake
        // itself started are seen.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 0}).build());
        assertNull(root.findViewById(R.id.dice_image1).getAnimation());
        assertNotNull(root.findViewById(R.id.dice_image2).getAnimation());
    }

    @Test
    public void emojiBuilderFlipsThePreviewAndSavesItsSides() {
        SharedPreferences.Editor editor = prefs().edit();
        // Die 3's six sides are seeded as s1 to s6 under one-based keys; the selection set below
        // uses the zero-based index 2 for the same die.
        for (int j = 1; j <= 6; j++) {
            editor.putString("emoji_Dice3_side" + j, "s" + j);
        }
        editor.commit();
        MainActivity activity = MainActivityTest.start();
        // Set on the activity-scoped model before the builder is shown.
        new ViewModelProvider(activity).get(SharedViewModel.class).selectedEmojiDice.setValue(2); // die 3
        View root = show(activity, new EmojiDiceBuilderFragment());
        assertTrue(((ViewGroup) root.findViewById(R.id.adContainerEmoji)).getChildAt(0) instanceof AdView);
        // These three ids show sides 1, 2 and 4, and after a click on the cube they show sides 3,
        // 5 and 6.
        List<Integer> faces = Arrays.asList(R.id.preView1, R.id.preView2, R.id.preView4);

        assertEquals(Arrays.asList("s1", "s2", "s4"), faces.stream().map(id -> text(root, id)).toList());
        // Each click flips between the two halves, so a second click brings back the first.
        root.findViewById(R.id.preview_Cube).performClick();
        assertEquals(Arrays.asList("s3", "s5", "s6"), faces.stream().map(id -> text(root, id)).toList());
        root.findViewById(R.id.preview_Cube).performClick();
        assertEquals(Arrays.asList("s1", "s2", "s4"), faces.stream().map(id -> text(root, id)).toList());

        ((EditText) root.findViewById(R.id.side5text)).setText("five");
        ((EditText) root.findViewById(R.id.custom_dice_name)).setText("Party die");
        // Saving writes each side, so untouched side 6 keeps s6 while side 5 takes the new text;
        // the name goes to one key with no die number in it.
        root.findViewById(R.id.saveButton).performClick();
        assertEquals("five", prefs().getString("emoji_Dice3_side5", null));
        assertEquals("s6", prefs().getString("emoji_Dice3_side6", null));
        assertEquals("Party die", prefs().getString("Custom_dice_name", null));
    }

    @Test
    public void diceBuilderFieldsTakeNumbersOnly() {
        MainActivity activity = MainActivityTest.start();
        DiceBuilderFragment builder = new DiceBuilderFragment();
        show(activity, builder);
        String[] keys = {"CustomNumSides", "NumSideMinValue", "increment"};
        // Only the minimum-value field accepts a sign, so a negative minimum can be typed, while
        // sides and increment take unsigned numbers.
        int[] types = {InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
                InputType.TYPE_CLASS_NUMBER};
        for (int i = 0; i < keys.length; i++) {
            // Each preference's dialog is read and dismissed before the next one opens, so
            // getLatestDialog() always returns the dialog for the current key.
            builder.findPreference(keys[i]).performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The key is passed as the assertion message, so a failure names the field.
            assertEquals(keys[i], types[i], ((EditText) dialog.findViewById(android.R.id.edit)).getInputType());
            dialog.dismiss();
            idle();
        }
    }
}
