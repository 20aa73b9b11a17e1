/*
 * Binds the landscape dice-roll layout by finding its views itself. The static viewIndexes map
 * gives each view id a slot. The public constructor has mapBindings fill a 73-slot array from
 * rootView, and the private constructor casts chosen slots and hands them to SimulatorBaseBinding
 * in that class's fixed parameter order. After that the root is tagged with this binding,
 * pendingFlags becomes 2 and a rebind is requested. executeBindings clears the flags and
 * hasPendingBindings reports whether any remain, both under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.dice_simulator_baw.R;

/**
 * Landscape dice roll binding. It finds its own views under rootView, using the slot map below.
 */
public final class DiceRollLandBinding extends SimulatorBaseBinding {
    // Maps each view id to its slot in the bound views array
    public static final SparseIntArray viewIndexes;
    /**
     * A set of pending bits where 0 means nothing is pending. Apart from the first -1 assignment
     * in the constructor, it is written only inside synchronized (this) blocks.
     */
    public long pendingFlags;

    static {
        // Same slot layout as the portrait binding: slot 0 is the root and 1 through 72 are mapped
        // ids. This is why the constructor asks for 73 slots.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.adContainerDiceRoll, 1);
        // Each dice_imageN is slot N+1, so dice_image1 is 2 and dice_image12 is 13.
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
        viewIndexes.put(R.id.guideline_center_middle, 15);
        viewIndexes.put(R.id.guideline_Bottom, 16);
        viewIndexes.put(R.id.guideline_top, 17);
        viewIndexes.put(R.id.guideline_right, 18);
        viewIndexes.put(R.id.guideline_left, 19);
        viewIndexes.put(R.id.guideline_control_bottom, 20);
        // uriImageDieN is slot N+20, so uriImageDie1 is 21 and uriImageDie12 is 32.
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
        // emojiDiceN is slot N+32: emojiDice1 is at 33 and emojiDice12 is at 44.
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
        // dice1_label takes slot 46. So dice1_text is at 45, while diceN_text for N from 2 to 12
        // is at N+45; for example, dice12_text is at 57.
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
        // lockN is slot N+60, and lock12 fills the last slot, 72.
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

    public DiceRollLandBinding(View rootView) {
        // The view lookup has to finish before super can be called, so it runs inside the
        // this(...) argument, and the filled array goes to the private constructor.
        this(rootView, mapBindings(null, rootView, 73, null, viewIndexes));
    }

    private DiceRollLandBinding(View rootView, Object[] bindings) {
        // Arguments are grouped by kind: add button, dice texts, dice images, emoji texts, root
        // layout, locks, remove button, shake image, sum text, then uri images. Inside each
        // twelve-item group they come in the order 1, 10, 11, 12, 2 through 9. So the second
        // dice-image argument is bindings[11], which is dice_image10, not dice_image2. Any change
        // to the map has to keep these indexes in step.
        super(rootView, (ImageView) bindings[58], (TextView) bindings[55], (TextView) bindings[56], (TextView) bindings[57], (TextView) bindings[45], (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51], (TextView) bindings[52], (TextView) bindings[53], (TextView) bindings[54], (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[33], (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[41], (ConstraintLayout) bindings[0], (ImageView) bindings[61], (ImageView) bindings[70], (ImageView) bindings[71], (ImageView) bindings[72], (ImageView) bindings[62], (ImageView) bindings[63], (ImageView) bindings[64], (ImageView) bindings[65], (ImageView) bindings[66], (ImageView) bindings[67], (ImageView) bindings[68], (ImageView) bindings[69], (ImageView) bindings[59], (ImageView) bindings[14], (TextView) bindings[60], (ImageView) bindings[21], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29]);
        this.pendingFlags = -1;
        // Clears the plain tag on the base class's rootLayout view; the keyed tag set next on
        // rootView is stored separately.
        this.rootLayout.setTag(null);
        // Stores this binding on rootView under R.id.dataBinding, so it can be fetched back from
        // the view by that key.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones value with a single bit (2) before requestRebind is called.
            this.pendingFlags = 2;
        }
        // Runs after pendingFlags has been set to 2 under the lock, so hasPendingBindings already
        // returns true at this point.
        requestRebind();
    }

    /**
     * The body is empty, so pendingFlags is not touched and hasPendingBindings keeps answering
     * from its current value.
     */
    @Override
    public final void invalidateAll() {
    }

    @Override
    public final void executeBindings() {
        // No view is updated here. The only effect is clearing every pending bit, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the constructor and executeBindings write under, so it sees
        // their latest value.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
