/*
 * Fills one saved-die row from a DiceData and forwards taps on the cube image to a
 * SavedDiceViewModel. setDiceData sets flag 32 and setViewModel sets flag 4, and each then calls
 * notifyChange and requestRebind; the constructor sets flag 64. executeBindings takes and clears
 * the flags under the lock. When bit 32 or 64 is set, it redraws every view from the current
 * mDiceData; it attaches the click listener only on bit 64. Bit 4 draws nothing, because the view
 * model is read only in onCallbackClick, which posts the die id.
 */
package app.databinding;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.OnClickCallback;
import com.pelvalix.dice_simulator_baw.R;
import app.dice2.DiceData;
import ui.DieBindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import app.dice.savedDice.SavedDiceViewModel;

public final class DieItemBinding extends DieItemBaseBinding implements OnClickCallback {
    /**
     * Pending-work bits: 4 for the view model, 32 for die data, 64 for the first full bind.
     */
    public long mDirtyFlags;
    /**
     * The single listener, with id 1, is attached to cubeImage on the first bind.
     */
    public final OnClickCallback.Listener mCallback;

    public DieItemBinding(View view) {
        this(view, mapBindings(null, view, 10, null, null));
    }

    private DieItemBinding(View view, Object[] bindings) {
        // Slot order differs from field order; for example dieText is slot 9 and cubeImage is
        // slot 1.
        super(view, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[1]);
        // -1 is replaced by 64 under the lock below, so the first pass binds all content and the
        // listener.
        this.mDirtyFlags = -1L;
        this.diePicture.setTag(null);
        this.photo4.setTag(null);
        this.photo5.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dieText.setTag(null);
        this.side1Text.setTag(null);
        this.side3Text.setTag(null);
        this.side5Text.setTag(null);
        this.shapeImage.setTag(null);
        this.cubeImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new OnClickCallback.Listener(this, 1, 1);
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void onCallbackClick() {
        // Both fields are read when the click happens, so the die and model in place at that
        // moment are used, not those set when the listener was attached.
        DiceData diceData = this.mDiceData;
        SavedDiceViewModel viewModel = this.mViewModel;
        // Without a view model the tap does nothing. With a model but no die data,
        // checkNotNullParameter throws before anything is posted.
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(diceData, "diceData");
            Long dieId = diceData.dieId;
            viewModel.dieClickEvent.postValue(dieId);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps any bit a setter adds during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mDiceData is read after the flags are taken. When it is null, the adapters get null and
        // each block guarded by diceData != null is skipped, so those views keep what they showed
        // before.
        DiceData diceData = this.mDiceData;
        // 96 is bits 32 and 64, so either the constructor's 64 or setDiceData's 32 passes.
        // setViewModel's 4 alone gives 4 & 96 = 0 and redraws nothing.
        if ((dirtyFlags & 96) != 0) {
            DieBindingAdapters.bindDieImage(this.diePicture, diceData);
            ImageView previewView1 = this.photo4;
            // Throws if the view is null, before any image is set.
            Intrinsics.checkNotNullParameter(previewView1, "<this>");
            if (diceData != null) {
                // Uri.parse throws on a null string, so a die without uriSide4 lands in the catch,
                // which logs and clears the image. A failure while clearing is logged and ignored.
                try {
                    previewView1.setImageURI(Uri.parse(diceData.uriSide4));
                } catch (Exception e) {
                    Log.e("DiceBidningUtils", "Error in Binding uriPreviewImage.", e);
                    try {
                        previewView1.setImageURI(null);
                    } catch (Exception e2) {
                        Log.e("DiceBindingUtils", "Error setting ImageUri to null.", e2);
                    }
                }
            }
            ImageView previewView2 = this.photo5;
            Intrinsics.checkNotNullParameter(previewView2, "<this>");
            if (diceData != null) {
                // Same handling as photo4, using uriSide5.
                try {
                    previewView2.setImageURI(Uri.parse(diceData.uriSide5));
                } catch (Exception e) {
                    Log.e("DiceBidningUtils", "Error in Binding uriPreviewImage.", e);
                    try {
                        previewView2.setImageURI(null);
                    } catch (Exception e2) {
                        Log.e("DiceBindingUtils", "Error setting ImageUri to null.", e2);
                    }
                }
            }
            DieBindingAdapters.bindDieText(this.dieText, diceData);
            TextView sideView1 = this.side1Text;
            Intrinsics.checkNotNullParameter(sideView1, "<this>");
            if (diceData != null) {
                // Labels show only for dice whose type equals "emoji". Any other type, null
                // included, sets an empty string; for example, type "number" gives "", which also
                // blanks a label left by an earlier die in this row.
                sideView1.setText(Intrinsics.areEqual(diceData.type, "emoji") ? diceData.side1 : "");
            }
            // side3Text and side5Text follow the same emoji-only rule with side3 and side5.
            TextView sideView2 = this.side3Text;
            Intrinsics.checkNotNullParameter(sideView2, "<this>");
            if (diceData != null) {
                sideView2.setText(Intrinsics.areEqual(diceData.type, "emoji") ? diceData.side3 : "");
            }
            TextView sideView3 = this.side5Text;
            Intrinsics.checkNotNullParameter(sideView3, "<this>");
            if (diceData != null) {
                sideView3.setText(Intrinsics.areEqual(diceData.type, "emoji") ? diceData.side5 : "");
            }
            ImageView shapeView = this.shapeImage;
            Intrinsics.checkNotNullParameter(shapeView, "<this>");
            if (diceData != null) {
                DieBindingAdapters.checkDiceData(diceData);
                int sides = diceData.numberOfSides;
                // Six-sided dice draw with cubeImage, so this shape overlay is hidden; other
                // counts pick a drawable by side count and parsed color.
                if (sides == 6) {
                    shapeView.setVisibility(View.INVISIBLE);
                } else {
                    // A recycled row may have hidden the overlay for a d6 before.
                    shapeView.setVisibility(View.VISIBLE);
                    // A count other than 4, 8, 10, 12 or 20 falls to defaultDieDrawable; for
                    // example, 3 sides. The color string is parsed only in the branch that is
                    // chosen.
                    shapeView.setImageResource(sides == 4 ? DieBindingAdapters.d4Drawable(DieBindingAdapters.parseColor(diceData.color))
                            : sides == 8 ? DieBindingAdapters.d8Drawable(DieBindingAdapters.parseColor(diceData.color))
                            : sides == 10 ? DieBindingAdapters.d10Drawable(DieBindingAdapters.parseColor(diceData.color))
                            : sides == 12 ? DieBindingAdapters.d12Drawable(DieBindingAdapters.parseColor(diceData.color))
                            : sides == 20 ? DieBindingAdapters.d20Drawable(DieBindingAdapters.parseColor(diceData.color))
                            : DieBindingAdapters.defaultDieDrawable(DieBindingAdapters.parseColor(diceData.color)));
                }
            }
            ImageView dieView = this.cubeImage;
            Intrinsics.checkNotNullParameter(dieView, "<this>");
            // For non-six-sided dice this view shows only the shadow drawable, while shapeImage
            // above shows the shape.
            if (diceData != null) {
                DieBindingAdapters.checkDiceData(diceData);
                if (diceData.numberOfSides != 6) {
                    dieView.setImageResource(R.drawable.d6_3d_shadow_only);
                } else {
                    // For a d6 the drawable depends on type. "emoji" picks a color-specific cube
                    // and "colored" one fixed cube for every color; any other type picks a
                    // color-specific cube from the werte_1_2_4 set.
                    String type = diceData.type;
                    int drawable;
                    if (Intrinsics.areEqual(type, "emoji")) {
                        String color = diceData.color;
                        // A null color throws here, before the switch.
                        Intrinsics.checkNotNullParameter(color, "color");
                        // Blue is the fallback, so a color outside the six, such as "purple",
                        // keeps d6_3d_blue.
                        drawable = R.drawable.d6_3d_blue;
                        // Switch on the string hash, then confirm with equals.
                        switch (color.hashCode()) {
                            case -734239628:
                                if (color.equals("yellow")) {
                                    drawable = R.drawable.d6_3d_gelb;
                                    break;
                                }
                                break;
                            case 112785:
                                if (color.equals("red")) {
                                    drawable = R.drawable.d6_3d_rot;
                                    break;
                                }
                                break;
                            case 3027034:
                                if (color.equals("blue")) {
                                    drawable = R.drawable.d6_3d_blue;
                                    break;
                                }
                                break;
                            case 93818879:
                                if (color.equals("black")) {
                                    drawable = R.drawable.d6_3d_black;
                                    break;
                                }
                                break;
                            case 98619139:
                                if (color.equals("green")) {
                                    drawable = R.drawable.d6_3d_green;
                                    break;
                                }
                                break;
                            case 113101865:
                                if (color.equals("white")) {
                                    drawable = R.drawable.d6_3d_white;
                                    break;
                                }
                                break;
                        }
                    } else {
                        // An exact "colored" type uses one drawable whatever the color, and this
                        // branch skips the null check on color.
                        if (Intrinsics.areEqual(type, "colored")) {
                            drawable = R.drawable.d6_3d_colored;
                        } else {
                            String color = diceData.color;
                            Intrinsics.checkNotNullParameter(color, "color");
                            // In this set, unmatched colors also fall back to the blue variant.
                            drawable = R.drawable.d6_3d_werte_1_2_4_blue;
                            switch (color.hashCode()) {
                                case -734239628:
                                    if (color.equals("yellow")) {
                                        drawable = R.drawable.d6_3d_werte_1_2_4_gelb;
                                        break;
                                    }
                                    break;
                                case 112785:
                                    if (color.equals("red")) {
                                        drawable = R.drawable.d6_3d_werte_1_2_4_red;
                                        break;
                                    }
                                    break;
                                case 3027034:
                                    if (color.equals("blue")) {
                                        drawable = R.drawable.d6_3d_werte_1_2_4_blue;
                                        break;
                                    }
                                    break;
                                case 93818879:
                                    if (color.equals("black")) {
                                        // In this set black maps to the black_orange variant,
                                        // unlike the plain black cube for emoji dice.
                                        drawable = R.drawable.d6_3d_werte_1_2_4_black_orange;
                                        break;
                                    }
                                    break;
                                case 98619139:
                                    if (color.equals("green")) {
                                        drawable = R.drawable.d6_3d_werte_1_2_4_green;
                                        break;
                                    }
                                    break;
                                case 113101865:
                                    if (color.equals("white")) {
                                        drawable = R.drawable.d6_3d_werte_1_2_4_white;
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                    // Reached only for six-sided dice. drawable is always assigned, because each
                    // branch sets a value before any switch.
                    dieView.setImageResource(drawable);
                }
            }
        }
        // Only the constructor sets 64, so the listener is attached once and stays through later
        // die changes.
        if ((dirtyFlags & 64) != 0) {
            this.cubeImage.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including 4 from setViewModel, even though
        // executeBindings draws nothing for that bit.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final void setDiceData(DiceData diceData) {
        // Stored before the flag is raised, so the next executeBindings reads this die.
        this.mDiceData = diceData;
        synchronized (this) {
            // Bit 32 marks the die as changed; the die content binds under mask 96.
            this.mDirtyFlags |= 32;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setViewModel(SavedDiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies outside masks 96 and 64, so executeBindings only clears it.
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }
}
