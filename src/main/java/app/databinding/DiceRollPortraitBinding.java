/*
 * Holds the portrait dice-roll layout's views by taking them as constructor arguments and
 * forwarding every one, unchanged and in the same position, to SimulatorBaseBinding. Its static
 * viewIndexes map gives each id the same slot as the landscape binding does. Nothing in the class
 * sets pendingFlags to a nonzero value, so it keeps its default of 0 and hasPendingBindings
 * returns false until the public field is assigned; executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;

/**
 * Portrait binding for the dice roll layout; it takes already-found views, so it builds no bindings
 * array and registers no tag on the root.
 */
public final class DiceRollPortraitBinding extends SimulatorBaseBinding {
    // Maps each view id to its slot in the bound views array
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at the long default of 0, unlike the landscape binding, whose constructor sets it to
     * 2.
     */
    public long pendingFlags;

    static {
        viewIndexes = new SparseIntArray();
        // Every id gets the same slot as in DiceRollLandBinding, from adContainerDiceRoll at 1 to
        // lock12 at 72.
        viewIndexes.put(R.id.adContainerDiceRoll, 1);
        viewIndexes.put(R.id.dice_image1, 2);
        viewIndexes.put(R.id.dice_image2, 3);
        viewIndexes.put(R.id.dice_image3, 4);
        viewIndexes.put(R.id.dice_image4, 5);
        viewIndexes.put(R.id.dice_image5, 6);
        viewIndexes.put(R.id.dice_image6, 7);
        viewIndexes.put(R.id.dice_image7, 8);
        viewIndexes.put(R.id.dice_image8, 9);
        viewIndexes.put(R.id.dice_image9, 10);
        viewIndexes.put(R.id.dice_image10, 11);
        viewIndexes.put(R.id.dice_image11, 12);
        viewIndexes.put(R.id.dice_image12, 13);
        viewIndexes.put(R.id.shake_image, 14);
        // Slots 15 to 20 hold the six guideline ids, which sit between the shake image at 14 and
        // the first uri image at 21.
        viewIndexes.put(R.id.guideline_center_middle, 15);
        viewIndexes.put(R.id.guideline_Bottom, 16);
        viewIndexes.put(R.id.guideline_top, 17);
        viewIndexes.put(R.id.guideline_right, 18);
        viewIndexes.put(R.id.guideline_left, 19);
        viewIndexes.put(R.id.guideline_control_bottom, 20);
        viewIndexes.put(R.id.uriImageDie1, 21);
        viewIndexes.put(R.id.uriImageDie2, 22);
        viewIndexes.put(R.id.uriImageDie3, 23);
        viewIndexes.put(R.id.uriImageDie4, 24);
        viewIndexes.put(R.id.uriImageDie5, 25);
        viewIndexes.put(R.id.uriImageDie6, 26);
        viewIndexes.put(R.id.uriImageDie7, 27);
        viewIndexes.put(R.id.uriImageDie8, 28);
        viewIndexes.put(R.id.uriImageDie9, 29);
        viewIndexes.put(R.id.uriImageDie10, 30);
        viewIndexes.put(R.id.uriImageDie11, 31);
        viewIndexes.put(R.id.uriImageDie12, 32);
        viewIndexes.put(R.id.emojiDice1, 33);
        viewIndexes.put(R.id.emojiDice2, 34);
        viewIndexes.put(R.id.emojiDice3, 35);
        viewIndexes.put(R.id.emojiDice4, 36);
        viewIndexes.put(R.id.emojiDice5, 37);
        viewIndexes.put(R.id.emojiDice6, 38);
        viewIndexes.put(R.id.emojiDice7, 39);
        viewIndexes.put(R.id.emojiDice8, 40);
        viewIndexes.put(R.id.emojiDice9, 41);
        viewIndexes.put(R.id.emojiDice10, 42);
        viewIndexes.put(R.id.emojiDice11, 43);
        viewIndexes.put(R.id.emojiDice12, 44);
        viewIndexes.put(R.id.dice1_text, 45);
        // As in the landscape map, dice1_label at 46 sits between dice1_text at 45 and dice2_text
        // at 47, so the dice text slots are not contiguous.
        viewIndexes.put(R.id.dice1_label, 46);
        viewIndexes.put(R.id.dice2_text, 47);
        viewIndexes.put(R.id.dice3_text, 48);
        viewIndexes.put(R.id.dice4_text, 49);
        viewIndexes.put(R.id.dice5_text, 50);
        viewIndexes.put(R.id.dice6_text, 51);
        viewIndexes.put(R.id.dice7_text, 52);
        viewIndexes.put(R.id.dice8_text, 53);
        viewIndexes.put(R.id.dice9_text, 54);
        viewIndexes.put(R.id.dice10_text, 55);
        viewIndexes.put(R.id.dice11_text, 56);
        viewIndexes.put(R.id.dice12_text, 57);
        viewIndexes.put(R.id.add_dice_button, 58);
        viewIndexes.put(R.id.remove_dice_button, 59);
        viewIndexes.put(R.id.sum_textView, 60);
        viewIndexes.put(R.id.lock1, 61);
        viewIndexes.put(R.id.lock2, 62);
        viewIndexes.put(R.id.lock3, 63);
        viewIndexes.put(R.id.lock4, 64);
        viewIndexes.put(R.id.lock5, 65);
        viewIndexes.put(R.id.lock6, 66);
        viewIndexes.put(R.id.lock7, 67);
        viewIndexes.put(R.id.lock8, 68);
        viewIndexes.put(R.id.lock9, 69);
        viewIndexes.put(R.id.lock10, 70);
        viewIndexes.put(R.id.lock11, 71);
        viewIndexes.put(R.id.lock12, 72);
    }

    /**
     * Parameters follow the parent's order: they are grouped by kind, and each twelve-item group
     * runs 1, 10, 11, 12, 2 through 9, so diceImage10 comes right after diceImage1. Because
     * forwarding is positional, two swapped views of the same type still compile but land in the
     * wrong fields. Callers must use this order, which is the one the landscape binding builds
     * from its slots.
     */
    public DiceRollPortraitBinding(View view, ImageView addDiceButton, TextView dice10Text, TextView dice11Text, TextView dice12Text, TextView dice1Text, TextView dice2Text, TextView dice3Text, TextView dice4Text, TextView dice5Text, TextView dice6Text, TextView dice7Text, TextView dice8Text, TextView dice9Text, ImageView diceImage1, ImageView diceImage10, ImageView diceImage11, ImageView diceImage12, ImageView diceImage2, ImageView diceImage3, ImageView diceImage4, ImageView diceImage5, ImageView diceImage6, ImageView diceImage7, ImageView diceImage8, ImageView diceImage9, TextView emojiDice1, TextView emojiDice10, TextView emojiDice11, TextView emojiDice12, TextView emojiDice2, TextView emojiDice3, TextView emojiDice4, TextView emojiDice5, TextView emojiDice6, TextView emojiDice7, TextView emojiDice8, TextView emojiDice9, ConstraintLayout rootDiceRoll, ImageView lock1, ImageView lock10, ImageView lock11, ImageView lock12, ImageView lock2, ImageView lock3, ImageView lock4, ImageView lock5, ImageView lock6, ImageView lock7, ImageView lock8, ImageView lock9, ImageView removeDiceButton, ImageView shakeImage, TextView sumTextView, ImageView uriImageDie1, ImageView uriImageDie10, ImageView uriImageDie11, ImageView uriImageDie12, ImageView uriImageDie2, ImageView uriImageDie3, ImageView uriImageDie4, ImageView uriImageDie5, ImageView uriImageDie6, ImageView uriImageDie7, ImageView uriImageDie8, ImageView uriImageDie9) {
        // Every argument is passed through untouched, and this class stores no views of its own.
        super(view, addDiceButton, dice10Text, dice11Text, dice12Text, dice1Text, dice2Text, dice3Text, dice4Text, dice5Text, dice6Text, dice7Text, dice8Text, dice9Text, diceImage1, diceImage10, diceImage11, diceImage12, diceImage2, diceImage3, diceImage4, diceImage5, diceImage6, diceImage7, diceImage8, diceImage9, emojiDice1, emojiDice10, emojiDice11, emojiDice12, emojiDice2, emojiDice3, emojiDice4, emojiDice5, emojiDice6, emojiDice7, emojiDice8, emojiDice9, rootDiceRoll, lock1, lock10, lock11, lock12, lock2, lock3, lock4, lock5, lock6, lock7, lock8, lock9, removeDiceButton, shakeImage, sumTextView, uriImageDie1, uriImageDie10, uriImageDie11, uriImageDie12, uriImageDie2, uriImageDie3, uriImageDie4, uriImageDie5, uriImageDie6, uriImageDie7, uriImageDie8, uriImageDie9);
    }

    /**
     * The body is empty, so it neither sets pendingFlags nor requests a rebind.
     */
    @Override
    public final void invalidateAll() {
    }

    @Override
    public final void executeBindings() {
        // Clears every pending bit without touching any view.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads pendingFlags under this object's lock. The only write in this class is
        // executeBindings setting it to 0, so the method returns false unless the public field is
        // set directly.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
