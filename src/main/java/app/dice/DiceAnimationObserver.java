/*
 * Starts view animations on one die in reaction to a LiveData of die indices. The die is shown by
 * four parallel view arrays reached through shared Ref holders, so each event reads whatever
 * arrays the holders carry at that moment and uses one index for all four. The constructor's kind
 * picks the reaction: 0 shakes the die when a roll starts, 1 scales a neighbouring die in, and any
 * other value scales the die out. After animating, each branch writes null back to its LiveData,
 * and a null value starts nothing, so each index is handled once.
 */
package app.dice;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

public final class DiceAnimationObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the roll shake, 1 for scale-in, and anything else for
     * scale-out.
     */
    public final int kind;
    public final DiceRollFragment fragment;
    // For kind 0 these hold dice images, dice texts, emoji texts and uri images;
    // for the other kinds dice images, uri images, dice texts and emoji texts.
    public final Ref.ObjectRef diceImages;
    public final Ref.ObjectRef diceTexts;
    public final Ref.ObjectRef emojiDiceTextViews;
    public final Ref.ObjectRef uriImages;
    public final DiceViewModel viewModel;

    /**
     * General constructor used for kinds 1 and above. In those kinds the holder in the diceTexts
     * slot carries images and the uriImages slot carries texts, which matches the casts in those
     * branches.
     */
    public DiceAnimationObserver(DiceRollFragment fragment, Ref.ObjectRef diceImages, Ref.ObjectRef diceTexts, Ref.ObjectRef emojiDiceTextViews, Ref.ObjectRef uriImages, DiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.diceImages = diceImages;
        this.diceTexts = diceTexts;
        this.emojiDiceTextViews = emojiDiceTextViews;
        this.uriImages = uriImages;
        this.viewModel = viewModel;
    }

    /**
     * Builds the roll-shake observer. Kind is fixed at 0, and only the first two arguments swap
     * places compared with the general constructor.
     */
    public DiceAnimationObserver(Ref.ObjectRef diceImages, DiceRollFragment fragment, Ref.ObjectRef diceTexts, Ref.ObjectRef emojiDiceTextViews, Ref.ObjectRef uriImages, DiceViewModel viewModel) {
        kind = 0;
        this.diceImages = diceImages;
        this.fragment = fragment;
        this.diceTexts = diceTexts;
        this.emojiDiceTextViews = emojiDiceTextViews;
        this.uriImages = uriImages;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Integer indexToBeginDiceRolling = (Integer)obj;
                int ZERO = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                // A null value is the reset written at the end of this branch, so it is skipped.
                if (indexToBeginDiceRolling != null) {
                    indexToBeginDiceRolling.intValue();
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 4);
                    // IntRange(1, 4) is closed, so t is 1, 2, 3 or 4, drawn once per event. All
                    // four createShakeAnimation calls receive that same t, so every view of the
                    // die gets an animation built from one value.
                    int t = kotlin.random.RandomKt.nextInt(kotlin.random.Random.Default, range);
                    ((ImageView[]) diceImages.element)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((TextView[]) diceTexts.element)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((TextView[]) emojiDiceTextViews.element)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((ImageView[]) uriImages.element)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    // Clearing diceRolling consumes the event, so an observer attached later,
                    // which LiveData hands the current value, does not shake the die again.
                    viewModel.diceRolling.setValue(null);
                }
                return;
            case 1:
                Integer indexOfDice3Or4Or5 = (Integer)obj;
                int ZERO2 = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                // The dice_scale_in animation is one instance, started on all four views below,
                // the text views included.
                Animation diceImageAnimationIn = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.dice_scale_in);
                Animation diceTextAnimationIn = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.text_scale_in);
                androidx.lifecycle.MutableLiveData<Integer> scaleInAfterLive = viewModel.scaleInAfterLive;
                View ansView;
                // The die after the given index scales in, except for index 5, which uses the one
                // before it. For example, index 2 scales in die 3, and index 5 scales in die 4.
                // The index plus one must be within every array.
                if (indexOfDice3Or4Or5 != null && indexOfDice3Or4Or5.intValue() != 5) {
                    ((ImageView[]) diceImages.element)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    ((ImageView[]) diceTexts.element)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    ((TextView[]) emojiDiceTextViews.element)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    // For this kind the uriImages slot holds the emoji text views, hence the
                    // TextView cast.
                    ansView = ((TextView[]) uriImages.element)[indexOfDice3Or4Or5.intValue() + 1];
                    ansView.startAnimation(diceImageAnimationIn);
                } else {
                    // Only a null value reaches this return, because other values took the branch
                    // above. scaleInAfterLive is then left unchanged.
                    if (indexOfDice3Or4Or5 == null || indexOfDice3Or4Or5.intValue() != 5) {
                        return;
                    }
                    ((ImageView[]) diceImages.element)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ((ImageView[]) diceTexts.element)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ((TextView[]) emojiDiceTextViews.element)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ansView = ((TextView[]) uriImages.element)[indexOfDice3Or4Or5.intValue() - 1];
                    ansView.startAnimation(diceImageAnimationIn);
                }
                // Writing null consumes the index so it is not replayed, and the null callback
                // that follows ends at the return above.
                scaleInAfterLive.setValue(null);
                return;
            default:
                // A non-null index scales that one die out in all four arrays. The event is then
                // consumed by setting scaleOutLive back to null.
                Integer indexOfDice = (Integer)obj;
                int ZERO3 = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                // As in the scale-in branch, a single dice_scale_out instance is started on the
                // text views as well.
                Animation diceImageAnimationOut = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.dice_scale_out);
                Animation diceTextAnimationOut = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.text_scale_out);
                // The index must be valid in all four arrays, or the access throws
                // ArrayIndexOutOfBoundsException.
                if (indexOfDice != null) {
                    ((ImageView[]) diceImages.element)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((ImageView[]) diceTexts.element)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((TextView[]) emojiDiceTextViews.element)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((TextView[]) uriImages.element)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    viewModel.scaleOutLive.setValue(null);
                }
                return;
        }
    }
}
