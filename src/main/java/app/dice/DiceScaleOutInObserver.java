/*
 * Plays the dice_scale_out_and_in animation on the die image, uri image, dice text and emoji text
 * at the index carried by a LiveData value. A null value starts nothing, and the observer writes
 * no value back to its source.
 */
package app.dice;

import kotlin.jvm.internal.Ref;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

public final class DiceScaleOutInObserver implements Observer {
    public final DiceRollFragment fragment;
    public final Ref.ObjectRef diceImages;
    public final Ref.ObjectRef uriImages;
    public final Ref.ObjectRef diceTexts;
    public final Ref.ObjectRef emojiDiceTextViews;

    public DiceScaleOutInObserver(DiceRollFragment fragment, Ref.ObjectRef diceImages, Ref.ObjectRef uriImages, Ref.ObjectRef diceTexts, Ref.ObjectRef emojiDiceTextViews) {
        this.fragment = fragment;
        this.diceImages = diceImages;
        this.uriImages = uriImages;
        this.diceTexts = diceTexts;
        this.emojiDiceTextViews = emojiDiceTextViews;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer index = (Integer)obj;
        int ZERO = DiceRollFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$uri_images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$dice_texts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$emojiDiceTextViewArray");
        // The animation is loaded again on every change, and one instance is then started on all
        // four views.
        Animation diceImageAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.dice_scale_out_and_in);
        // The index must be valid in all four arrays, or the access throws
        // ArrayIndexOutOfBoundsException.
        if (index != null) {
            ((ImageView[]) diceImages.element)[index].startAnimation(diceImageAnimation);
            ((ImageView[]) uriImages.element)[index].startAnimation(diceImageAnimation);
            ((TextView[]) diceTexts.element)[index].startAnimation(diceImageAnimation);
            ((TextView[]) emojiDiceTextViews.element)[index].startAnimation(diceImageAnimation);
        }
    }
}
