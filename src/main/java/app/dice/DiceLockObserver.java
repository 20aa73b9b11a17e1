/*
 * Mirrors one die's locked flag in its views. When locked, it shows the die's lock icon and dims
 * the die image, both text views and the uri image to 0.7 alpha. When unlocked, it hides the icon
 * and restores alpha 1.0. One observer serves one die index, fixed at construction, and it reads
 * its arrays through the shared Ref holders on each change.
 */
package app.dice;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

public final class DiceLockObserver implements Observer {
    public final Ref.ObjectRef locks;
    /**
     * Position of this die in all five arrays (locks plus the four view arrays); it must be in
     * range for each of them.
     */
    public final int index;
    public final Ref.ObjectRef diceImages;
    public final Ref.ObjectRef diceTexts;
    public final Ref.ObjectRef emojiDiceTextViews;
    public final Ref.ObjectRef uriImages;

    public DiceLockObserver(Ref.ObjectRef locks, int index, Ref.ObjectRef diceImages, Ref.ObjectRef diceTexts, Ref.ObjectRef emojiDiceTextViews, Ref.ObjectRef uriImages) {
        this.locks = locks;
        this.index = index;
        this.diceImages = diceImages;
        this.diceTexts = diceTexts;
        this.emojiDiceTextViews = emojiDiceTextViews;
        this.uriImages = uriImages;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isDiceLocked = (Boolean)obj;
        int ZERO = DiceRollFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locks, "$locks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceImages, "$dice_images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diceTexts, "$dice_texts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDiceTextViews, "$emojiDiceTextViewArray");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriImages, "$uri_images");
        // The flag must be non-null, and a null value throws here before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNull(isDiceLocked);
        View view;
        float lockAlpha;
        if (isDiceLocked.booleanValue()) {
            ((ImageView[]) locks.element)[index].setVisibility(View.VISIBLE);
            view = ((ImageView[]) diceImages.element)[index];
            lockAlpha = 0.7F;
            view.setAlpha(lockAlpha);
            ((TextView[]) diceTexts.element)[index].setAlpha(lockAlpha);
            ((TextView[]) emojiDiceTextViews.element)[index].setAlpha(lockAlpha);
            view = ((ImageView[]) uriImages.element)[index];
        } else {
            ((ImageView[]) locks.element)[index].setVisibility(View.GONE);
            view = ((ImageView[]) diceImages.element)[index];
            lockAlpha = 1.0F;
            view.setAlpha(lockAlpha);
            ((TextView[]) diceTexts.element)[index].setAlpha(lockAlpha);
            ((TextView[]) emojiDiceTextViews.element)[index].setAlpha(lockAlpha);
            view = ((ImageView[]) uriImages.element)[index];
        }
        // In either branch the last view assigned is the uri image, so this single call completes
        // the alpha change for both cases.
        view.setAlpha(lockAlpha);
    }
}
