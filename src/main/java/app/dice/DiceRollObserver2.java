package app.dice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

/**
 * One observer class serves three LiveData streams, picked by kind: 0 shakes a die that starts
 * rolling, 1 scales dice in, and any other value scales a die out. The same four view holders are
 * shared by all kinds, so the argument order given at construction decides which array each field
 * holds.
 */
public final class DiceRollObserver2 implements Observer {
    public final int kind;
    public final DiceRollFragment fragment;
    // For kind 0 these hold dice images, dice texts, emoji texts and uri images;
    // for the other kinds dice images, uri images, dice texts and emoji texts.
    public final zb.u_2 diceImages;
    public final zb.u_2 diceTexts;
    public final zb.u_2 emojiDiceTextViews;
    public final zb.u_2 uriImages;
    public final DiceViewModel viewModel;

    public DiceRollObserver2(DiceRollFragment fragment, zb.u_2 diceImages, zb.u_2 diceTexts, zb.u_2 emojiDiceTextViews, zb.u_2 uriImages, DiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.diceImages = diceImages;
        this.diceTexts = diceTexts;
        this.emojiDiceTextViews = emojiDiceTextViews;
        this.uriImages = uriImages;
        this.viewModel = viewModel;
    }

    /**
     * This constructor always sets kind 0, so instances built through it only run the shake
     * branch.
     */
    public DiceRollObserver2(zb.u_2 diceImages, DiceRollFragment fragment, zb.u_2 diceTexts, zb.u_2 emojiDiceTextViews, zb.u_2 uriImages, DiceViewModel viewModel) {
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
                // The value is the index of the die that starts rolling, and null means there is
                // nothing to animate. The same index is used in all four view arrays, so every
                // array must have at least index+1 entries.
                Integer indexToBeginDiceRolling = (Integer)obj;
                int ZERO = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                if (indexToBeginDiceRolling != null) {
                    indexToBeginDiceRolling.intValue();
                    // The range runs from 1 to 4 with step 1. One value t is drawn from it and
                    // shared by all four views so their shake animations match, while each view
                    // still gets its own Animation instance.
                    ec.d_2 range = new ec.d_2(1, 4, 1);
                    int t = s7.h_2.t0(cc.d_2.E, range);
                    ((ImageView[]) diceImages.E)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((TextView[]) diceTexts.E)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((TextView[]) emojiDiceTextViews.E)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    ((ImageView[]) uriImages.E)[indexToBeginDiceRolling.intValue()].startAnimation(fragment.createShakeAnimation(t));
                    // Setting the value back to null after the animation keeps a later re-delivery
                    // of the same index from shaking the die a second time.
                    viewModel.diceRolling.k(null);
                }
                return;
            case 1:
                // In this branch the fields hold dice images, uri images, dice texts and emoji
                // texts, in that order, which is why the check labels do not match the field
                // names.
                Integer indexOfDice3Or4Or5 = (Integer)obj;
                int ZERO2 = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                Animation diceImageAnimationIn = AnimationUtils.loadAnimation(fragment.i(), R.anim.dice_scale_in);
                Animation diceTextAnimationIn = AnimationUtils.loadAnimation(fragment.i(), R.anim.text_scale_in);
                androidx.lifecycle.d0_2 rollHistory = viewModel.rollHistory;
                View ansView;
                // For any index other than 5, the die after it (index+1) scales in. For index 5
                // the branch below animates the entries just before the end instead, because index
                // 6 would be past the last die.
                if (indexOfDice3Or4Or5 != null && indexOfDice3Or4Or5.intValue() != 5) {
                    ((ImageView[]) diceImages.E)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    ((ImageView[]) diceTexts.E)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    ((TextView[]) emojiDiceTextViews.E)[indexOfDice3Or4Or5.intValue() + 1].startAnimation(diceImageAnimationIn);
                    // The array is cast to TextView[] here, so for kind 1 the uriImages field must
                    // really hold TextViews.
                    ansView = ((TextView[]) uriImages.E)[indexOfDice3Or4Or5.intValue() + 1];
                    ansView.startAnimation(diceImageAnimationIn);
                } else {
                    if (indexOfDice3Or4Or5 == null || indexOfDice3Or4Or5.intValue() != 5) {
                        return;
                    }
                    ((ImageView[]) diceImages.E)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ((ImageView[]) diceTexts.E)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ((TextView[]) emojiDiceTextViews.E)[indexOfDice3Or4Or5.intValue() - 1].startAnimation(diceImageAnimationIn);
                    ansView = ((TextView[]) uriImages.E)[indexOfDice3Or4Or5.intValue()];
                    ansView.startAnimation(diceImageAnimationIn);
                }
                // Clearing the value consumes the event, so a re-delivery to this observer does
                // not scale the same die in again.
                rollHistory.k(null);
                return;
            default:
                // A non-null index scales that one die out in all four arrays. The event is then
                // consumed by setting rollCountLive back to null.
                Integer indexOfDice = (Integer)obj;
                int ZERO3 = DiceRollFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$uri_images");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$dice_texts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$emojiDiceTextViewArray");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$diceRollViewModel");
                Animation diceImageAnimationOut = AnimationUtils.loadAnimation(fragment.i(), R.anim.dice_scale_out);
                Animation diceTextAnimationOut = AnimationUtils.loadAnimation(fragment.i(), R.anim.text_scale_out);
                if (indexOfDice != null) {
                    ((ImageView[]) diceImages.E)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((ImageView[]) diceTexts.E)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((TextView[]) emojiDiceTextViews.E)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    ((TextView[]) uriImages.E)[indexOfDice.intValue()].startAnimation(diceImageAnimationOut);
                    viewModel.rollCountLive.k(null);
                }
                return;
        }
    }
}
