/*
 * Shows one die's roll result each time the observed value changes. The result's index picks the
 * slot in whichever arrays the Ref holders point to at that moment, so it follows any later swap
 * of those arrays. Image, value text, emoji text and image URI are each set in their own try
 * block, so a failure in one is logged and the rest still run. When showSum is on, the die's
 * numeric value is stored in the view model and the total over all slots is shown.
 */
package app.dice;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import app.databinding.SimulatorBaseBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Ref;

public final class RolledDiceObserver implements Observer {
    public final Ref.ObjectRef diceImages;
    public final Ref.ObjectRef diceTexts;
    public final Ref.ObjectRef emojiDiceTexts;
    public final Ref.ObjectRef uriImages;
    /**
     * Fixed at construction; when false, results leave diceValues and the sum text untouched.
     */
    public final boolean showSum;
    public final DiceViewModel diceRollViewModel;
    public final DiceRollFragment fragment;

    public RolledDiceObserver(Ref.ObjectRef diceImages, Ref.ObjectRef diceTexts, Ref.ObjectRef emojiDiceTexts, Ref.ObjectRef uriImages, boolean showSum, DiceViewModel diceRollViewModel, DiceRollFragment fragment) {
        this.diceImages = diceImages;
        this.diceTexts = diceTexts;
        this.emojiDiceTexts = emojiDiceTexts;
        this.uriImages = uriImages;
        this.showSum = showSum;
        this.diceRollViewModel = diceRollViewModel;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DieRollResult rolledDieResult = (DieRollResult) value;
        Ref.ObjectRef diceImages = this.diceImages;
        Ref.ObjectRef diceTexts = this.diceTexts;
        Ref.ObjectRef emojiDiceTexts = this.emojiDiceTexts;
        Ref.ObjectRef uriImages = this.uriImages;
        DiceViewModel diceRollViewModel = this.diceRollViewModel;
        DiceRollFragment fragment = this.fragment;
        // A null value does nothing.
        if (rolledDieResult != null) {
            int index = rolledDieResult.index;
            try {
                ((ImageView[]) diceImages.element)[index].setImageResource(rolledDieResult.imageRes);
            } catch (Exception e) {
                Log.e("DiceRollFragment", "Error setting rolledImage.", e);
            }
            try {
                ((TextView[]) diceTexts.element)[index].setText(rolledDieResult.rolledValueText);
            } catch (Exception e2) {
                Log.e("DiceRollFragment", "Error setting rolledValueTextString.", e2);
            }
            try {
                ((TextView[]) emojiDiceTexts.element)[index].setText(rolledDieResult.emojiText);
            } catch (Exception e3) {
                Log.e("DiceRollFragment", "Error setting rolledEmojiString.", e3);
            }
            try {
                ((ImageView[]) uriImages.element)[index].setImageURI(rolledDieResult.imageUri);
            } catch (Exception e4) {
                Log.e("DiceRollFragment", "Error setting rolledImageUri.", e4);
                // A URI that fails is replaced by null, so the slot does not keep the previous
                // picture.
                try {
                    ((ImageView[]) uriImages.element)[index].setImageURI(null);
                } catch (Exception e5) {
                    Log.e("DiceRollFragment", "Error setting ImageUri to null.", e5);
                }
            }
            if (this.showSum) {
                diceRollViewModel.diceValues[index] = rolledDieResult.numericValue;

                // The total covers every slot and relies on unused slots holding 0. Example:
                // values 3 and 5 with the rest 0 show "8".
                int sum = 0;
                for (Integer num : diceRollViewModel.diceValues) {
                    sum += num;

                }
                String rollSumText = "";
                SimulatorBaseBinding simulatorBaseBinding = fragment.binding;
                // A total of zero or below shows empty text, yet the view is still made visible.
                if (sum > 0) {
                    rollSumText = String.valueOf(sum);
                }
                simulatorBaseBinding.sumTextView.setText(rollSumText);
                fragment.binding.sumTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
