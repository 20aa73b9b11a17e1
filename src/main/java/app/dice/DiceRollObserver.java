/*
 * Rebuilds the dice board each time the observed list of dice changes. It picks one of three fixed
 * sets of twelve views by dice count and orientation, scales the sizes, and wires click,
 * long-click, drag and lock handlers. It then shows one slot per die and hides the rest. The
 * chosen arrays and scaled sizes are written into Ref holders passed in by the caller, so other
 * objects holding the same Refs, such as the DiceLockObserver built here, read whichever set is
 * current. Per-die margins and label heights go into the shared ConstraintSet, which is applied to
 * the root layout at the end; an empty list hides every slot and the sum, and a null list changes
 * nothing.
 */
package app.dice;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import java.util.List;

import app.databinding.SimulatorBaseBinding;
import app.dice2.DiceData;
import app.mainui.DiceEditorListener;
import kotlin.jvm.internal.Ref;

public final class DiceRollObserver implements Observer {

    /**
     * These are compared only with each other to tell portrait from landscape; equal values count
     * as neither and fall to the full-size set.
     */
    public final float screenWidth;
    public final float screenHeight;
    /**
     * onChanged writes this holder and never reads it before writing: 0.75 for the reduced sets,
     * otherwise 1.0. It multiplies every text size set below API 26.
     */
    public final Ref.FloatRef scaleFactor;
    public final Ref.DoubleRef widthDiceNew;
    /**
     * Base sizes: onChanged reads widthDice and heightDice and writes scaled results into the
     * matching New holders. The bases stay unchanged, so repeated changes never compound the 0.75.
     */
    public final Ref.DoubleRef widthDice;
    public final Ref.DoubleRef heightDiceNew;
    public final Ref.DoubleRef heightDice;
    public final Ref.DoubleRef widthLockNew;
    public final double widthLock;
    /**
     * Each ObjectRef holds the view array in use now; onChanged swaps its element for one of the
     * three fixed sets below.
     */
    public final Ref.ObjectRef diceTexts;
    public final TextView[] diceTexts7To12;
    public final Ref.ObjectRef emojiDiceTexts;
    public final TextView[] emojiDiceTexts7To12;
    public final Ref.ObjectRef locks;
    public final ImageView[] locks7To12;
    public final Ref.ObjectRef diceImages;
    public final ImageView[] diceImages7To12;
    public final Ref.ObjectRef uriImages;
    public final ImageView[] uriImages7To12;
    /**
     * Every fixed set is indexed 0 to 11 by the loops in onChanged, so each array must hold at
     * least twelve views.
     */
    public final TextView[] diceTexts4To12Landscape;
    public final TextView[] emojiDiceTexts4To12Landscape;
    public final ImageView[] locks4To12Landscape;
    public final ImageView[] diceImages4To12Landscape;
    public final ImageView[] uriImages4To12Landscape;
    public final TextView[] diceTexts1To6;
    public final TextView[] emojiDiceTexts1To6;
    public final ImageView[] locks1To6;
    public final ImageView[] diceImages1To6;
    public final ImageView[] uriImages1To6;
    /**
     * Fixed at construction: true observes lock state per die, false hides every lock icon.
     */
    public final boolean lockMode;
    public final DiceViewModel diceRollViewModel;

    public final DiceRollFragment fragment;
    /**
     * Extra multiplier on text sizes, applied together with the shrink factor.
     */
    public final float textScale;
    public final ConstraintSet constraintSet;
    public final DiceEditorListener listener;

    public DiceRollObserver(float screenWidth, float screenHeight, Ref.FloatRef scaleFactor, Ref.DoubleRef widthDiceNew, Ref.DoubleRef widthDice, Ref.DoubleRef heightDiceNew, Ref.DoubleRef heightDice, Ref.DoubleRef widthLockNew, double widthLock, Ref.ObjectRef diceTexts, TextView[] diceTexts7To12, Ref.ObjectRef emojiDiceTexts, TextView[] emojiDiceTexts7To12, Ref.ObjectRef locks, ImageView[] locks7To12, Ref.ObjectRef diceImages, ImageView[] diceImages7To12, Ref.ObjectRef uriImages, ImageView[] uriImages7To12, TextView[] diceTexts4To12Landscape, TextView[] emojiDiceTexts4To12Landscape, ImageView[] locks4To12Landscape, ImageView[] diceImages4To12Landscape, ImageView[] uriImages4To12Landscape, TextView[] diceTexts1To6, TextView[] emojiDiceTexts1To6, ImageView[] locks1To6, ImageView[] diceImages1To6, ImageView[] uriImages1To6, boolean lockMode, DiceViewModel diceRollViewModel, DiceRollFragment fragment, float textScale, ConstraintSet constraintSet, DiceEditorListener listener) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.scaleFactor = scaleFactor;
        this.widthDiceNew = widthDiceNew;
        this.widthDice = widthDice;
        this.heightDiceNew = heightDiceNew;
        this.heightDice = heightDice;
        this.widthLockNew = widthLockNew;
        this.widthLock = widthLock;
        this.diceTexts = diceTexts;
        this.diceTexts7To12 = diceTexts7To12;
        this.emojiDiceTexts = emojiDiceTexts;
        this.emojiDiceTexts7To12 = emojiDiceTexts7To12;
        this.locks = locks;
        this.locks7To12 = locks7To12;
        this.diceImages = diceImages;
        this.diceImages7To12 = diceImages7To12;
        this.uriImages = uriImages;
        this.uriImages7To12 = uriImages7To12;
        this.diceTexts4To12Landscape = diceTexts4To12Landscape;
        this.emojiDiceTexts4To12Landscape = emojiDiceTexts4To12Landscape;
        this.locks4To12Landscape = locks4To12Landscape;
        this.diceImages4To12Landscape = diceImages4To12Landscape;
        this.uriImages4To12Landscape = uriImages4To12Landscape;
        this.diceTexts1To6 = diceTexts1To6;
        this.emojiDiceTexts1To6 = emojiDiceTexts1To6;
        this.locks1To6 = locks1To6;
        this.diceImages1To6 = diceImages1To6;
        this.uriImages1To6 = uriImages1To6;
        this.lockMode = lockMode;
        this.diceRollViewModel = diceRollViewModel;
        this.fragment = fragment;
        this.textScale = textScale;
        this.constraintSet = constraintSet;
        this.listener = listener;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The value is cast unchecked to a list of DiceData, and its size is the number of visible
        // dice; slots are indexed 0 to 11, so more than twelve entries would run past the view
        // arrays.
        List<? extends DiceData> list = (List) value;
        final Ref.FloatRef shrinkFactor = this.scaleFactor;
        final Ref.DoubleRef widthDiceNew = this.widthDiceNew;
        Ref.DoubleRef widthDice = this.widthDice;
        final Ref.DoubleRef heightDiceNew = this.heightDiceNew;
        Ref.DoubleRef heightDice = this.heightDice;
        final Ref.DoubleRef widthLockNew = this.widthLockNew;
        Ref.ObjectRef diceTexts = this.diceTexts;
        TextView[] diceTexts7To12 = this.diceTexts7To12;
        Ref.ObjectRef emojiDiceTexts = this.emojiDiceTexts;
        TextView[] emojiDiceTexts7To12 = this.emojiDiceTexts7To12;
        Ref.ObjectRef locks = this.locks;
        ImageView[] locks7To12 = this.locks7To12;
        Ref.ObjectRef diceImages = this.diceImages;
        ImageView[] diceImages7To12 = this.diceImages7To12;
        Ref.ObjectRef uriImages = this.uriImages;
        ImageView[] uriImages7To12 = this.uriImages7To12;
        TextView[] diceTexts4To12Landscape = this.diceTexts4To12Landscape;
        TextView[] emojiDiceTexts4To12Landscape = this.emojiDiceTexts4To12Landscape;
        ImageView[] locks4To12Landscape = this.locks4To12Landscape;
        ImageView[] diceImages4To12Landscape = this.diceImages4To12Landscape;
        ImageView[] uriImages4To12Landscape = this.uriImages4To12Landscape;
        TextView[] diceTexts1To6 = this.diceTexts1To6;
        TextView[] emojiDiceTexts1To6 = this.emojiDiceTexts1To6;
        ImageView[] locks1To6 = this.locks1To6;
        ImageView[] diceImages1To6 = this.diceImages1To6;
        ImageView[] uriImages1To6 = this.uriImages1To6;
        DiceViewModel diceRollViewModel = this.diceRollViewModel;
        DiceRollFragment fragment = this.fragment;
        ConstraintSet set = this.constraintSet;
        DiceEditorListener listener = this.listener;
        if (list != null) {
            if (!list.isEmpty()) {
                int i2 = 0;
                // Pick the view set and size by dice count and screen orientation
                if (list.size() > 6 && this.screenWidth < this.screenHeight) {
                    // Example: eight dice in portrait with a base die width of 200 give a width of
                    // 150, and the lock width becomes 0.75 of widthLock.
                    shrinkFactor.element = 0.75f;
                    widthDiceNew.element = widthDice.element * 0.75d;
                    heightDiceNew.element = heightDice.element * 0.75d;
                    widthLockNew.element = this.widthLock * 0.75d;
                    diceTexts.element = diceTexts7To12;
                    emojiDiceTexts.element = emojiDiceTexts7To12;
                    locks.element = locks7To12;
                    diceImages.element = diceImages7To12;
                    uriImages.element = uriImages7To12;
                } else if (list.size() > 4 && this.screenWidth > this.screenHeight) {
                    shrinkFactor.element = 0.75f;
                    widthDiceNew.element = widthDice.element * 0.75d;
                    heightDiceNew.element = heightDice.element * 0.75d;
                    widthLockNew.element = this.widthLock * 0.75d;
                    diceTexts.element = diceTexts4To12Landscape;
                    emojiDiceTexts.element = emojiDiceTexts4To12Landscape;
                    locks.element = locks4To12Landscape;
                    diceImages.element = diceImages4To12Landscape;
                    uriImages.element = uriImages4To12Landscape;
                } else {
                    // Also taken for five or six dice in portrait.
                    shrinkFactor.element = 1.0f;
                    widthDiceNew.element = widthDice.element;
                    heightDiceNew.element = heightDice.element;
                    widthLockNew.element = this.widthLock;
                    diceTexts.element = diceTexts1To6;
                    emojiDiceTexts.element = emojiDiceTexts1To6;
                    locks.element = locks1To6;
                    diceImages.element = diceImages1To6;
                    uriImages.element = uriImages1To6;
                }


                // All twelve slots of the chosen set are rewired on each change, because the set
                // may have just switched and its views would otherwise carry no handlers from this
                // pass.
                while (i2 < 12) {
                    if (this.lockMode) {
                        // Lock state is observed only in lock mode; otherwise locks stay hidden
                        // (8 is View.GONE).
                        diceRollViewModel.diceLocked[i2].removeObservers(fragment.getViewLifecycleOwner());
                        // The observers were removed just above so each slot keeps a single
                        // DiceLockObserver; without that, each list change would stack another
                        // observer on the same LiveData.
                        diceRollViewModel.diceLocked[i2].observe(fragment.getViewLifecycleOwner(), new DiceLockObserver(locks, i2, diceImages, diceTexts, emojiDiceTexts, uriImages));
                    } else {
                        ((ImageView[]) locks.element)[i2].setVisibility(8);
                    }
                    ((ImageView[]) diceImages.element)[i2].setOnClickListener(new DieClickListener(this.lockMode, diceRollViewModel, i2, listener));
                    ((ImageView[]) diceImages.element)[i2].setOnLongClickListener(new DieLongClickListener(listener, i2, fragment, diceRollViewModel));
                    i2++;
                }


                // One pair of float holders is shared by every touch listener created below, not
                // one pair per die.
                Ref.FloatRef originalX = new Ref.FloatRef();
                Ref.FloatRef originalY = new Ref.FloatRef();


                // Each die image is tagged with its slot index as a string, "0" to "11", over the
                // whole chosen array, not only the visible slots.
                int counter = 0;
                for (ImageView imageView : (ImageView[]) diceImages.element) {
                    imageView.setTag(String.valueOf(counter));
                    imageView.setOnTouchListener(new DieDragTouchListener(originalX, originalY, fragment));
                    imageView.setOnDragListener(new DieDragListener(diceRollViewModel));
                    counter++;
                }

                // Slots 0 to size−1 are made visible (0 is View.VISIBLE); lock and uri images are
                // not touched here.
                for (int i3 = 0; i3 < list.size(); i3++) {
                    ((ImageView[]) diceImages.element)[i3].setVisibility(0);
                    ((TextView[]) diceTexts.element)[i3].setVisibility(0);
                    ((TextView[]) emojiDiceTexts.element)[i3].setVisibility(0);
                }
                int i4 = 0;
                if (list.size() < 12) {
                    // Unused slots are hidden and emptied, and their value and name in the view
                    // model are cleared, so a sum over diceValues counts only live dice.
                    for (int i6 = list.size(); i6 < 12; i6++) {
                        ((ImageView[]) diceImages.element)[i6].setVisibility(8);
                        ((TextView[]) diceTexts.element)[i6].setVisibility(8);
                        ((TextView[]) diceTexts.element)[i6].setText("");
                        ((TextView[]) emojiDiceTexts.element)[i6].setVisibility(8);
                        ((TextView[]) emojiDiceTexts.element)[i6].setText("");
                        diceRollViewModel.diceValues[i6] = 0;
                        diceRollViewModel.diceNames[i6] = "";
                    }
                }
                // Text sizes are set by hand only below Android 8.0 (API 26); on newer versions
                // this whole block is skipped.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    for (int i7 = 0; i7 < list.size(); i7++) {
                        // Named die types are matched first, so a d6 gets 26 and a d10 gets 20
                        // even though both fall in 1 to 99. Any other count from 1 to 99 gets 36,
                        // 100 to 999 gets 24, and zero, negatives or 1000 and up keep 14.
                        int numberOfSides = list.get(i7).numberOfSides;
                        int textSize = 14;
                        if (numberOfSides == 4) {
                            textSize = 20;
                        } else if (numberOfSides == 8) {
                            textSize = 26;
                        } else if (numberOfSides == 6) {
                            textSize = 26;
                        } else if (numberOfSides == 10) {
                            textSize = 20;
                        } else if (numberOfSides == 12) {
                            textSize = 26;
                        } else if (numberOfSides == 20) {
                            textSize = 18;
                        } else if (1 <= numberOfSides && numberOfSides < 100) {
                            textSize = 36;
                        } else if (100 <= numberOfSides && numberOfSides < 1000) {
                            textSize = 24;
                        }
                        ((TextView[]) diceTexts.element)[i7].setTextSize(textSize * shrinkFactor.element * this.textScale);

                        // Length is counted in UTF-16 units from whatever text the emoji view
                        // holds now, so one emoji stored as a surrogate pair counts as 2 and gets
                        // 40, not 48. A length of 19 or more keeps 14.
                        int length = ((TextView[]) emojiDiceTexts.element)[i7].getText().toString().length();
                        float f = 14.0f;
                        if (length >= 0 && length < 2) {
                            f = 48.0f;
                        } else if (2 <= length && length < 5) {
                            f = 40.0f;
                        } else if (5 <= length && length < 9) {
                            f = 28.0f;
                        } else if (9 <= length && length < 12) {
                            f = 22.0f;
                        } else if (12 <= length && length < 19) {
                            f = 20.0f;
                        }
                        ((TextView[]) emojiDiceTexts.element)[i7].setTextSize(f * shrinkFactor.element * this.textScale);
                    }
                }
                // Sizes here come from the New holders, so they already include any 0.75
                // reduction, and the int casts drop fractions. Example: at die width 150, the
                // emoji box is 120 square and the value text is 120 by 42. A lock width of 64
                // gives a lock height of 86 (64 × 1.34375).
                while (i4 < list.size()) {
                    ((ImageView[]) diceImages.element)[i4].getLayoutParams().height = (int) heightDiceNew.element;
                    ((ImageView[]) diceImages.element)[i4].getLayoutParams().width = (int) widthDiceNew.element;
                    ((ImageView[]) locks.element)[i4].getLayoutParams().width = (int) widthLockNew.element;
                    ((ImageView[]) locks.element)[i4].getLayoutParams().height = (int) (widthLockNew.element * 1.34375d);
                    ((TextView[]) emojiDiceTexts.element)[i4].getLayoutParams().height = (int) (widthDiceNew.element * 0.8d);
                    ((TextView[]) emojiDiceTexts.element)[i4].getLayoutParams().width = (int) (widthDiceNew.element * 0.8d);
                    ((TextView[]) diceTexts.element)[i4].getLayoutParams().height = (int) (widthDiceNew.element * 0.28d);
                    ((TextView[]) diceTexts.element)[i4].getLayoutParams().width = (int) (widthDiceNew.element * 0.8d);
                    int numberOfSides2 = list.get(i4).numberOfSides;
                    // A top margin pushes the value text down from the image's top for d4 (0.4 of
                    // the width) and d20 (0.16), a d10 gets a bottom margin of 0.2 instead, and
                    // all other dice stay at zero. Example: width 150 gives a d4 top margin of 60.
                    double bottomMargin = 0.0d;
                    double topMargin = 0.0d;
                    if (numberOfSides2 != 4) {
                        if (numberOfSides2 == 20) {
                            topMargin = widthDiceNew.element * 0.16d;
                        } else {
                            topMargin = 0.0d;
                        }
                    } else {
                        topMargin = widthDiceNew.element * 0.4d;
                    }
                    if (list.get(i4).numberOfSides == 10) {
                        bottomMargin = widthDiceNew.element * 0.2d;
                    }


                    int numberOfSides3 = list.get(i4).numberOfSides;
                    // Label height by side count, as a share of the width: 4, 8 and 12 get 0.4; 10
                    // and 100 to 999 get 0.35; 20 gets 0.28. Other counts from 1 to 99 get 0.65,
                    // and zero, negatives or 1000 and up get 0.28. Example: a d6 at width 200 gets
                    // 130.
                    double d = 0.35d;
                    double labelHeight = 0.0d;
                    if (numberOfSides3 != 4 && numberOfSides3 != 8) {
                        if (numberOfSides3 == 10) {
                            labelHeight = widthDiceNew.element * 0.35d;
                        } else if (numberOfSides3 != 12) {
                            if (numberOfSides3 == 20) {
                                labelHeight = widthDiceNew.element * 0.28d;
                            } else if (1 <= numberOfSides3 && numberOfSides3 < 100) {
                                labelHeight = widthDiceNew.element * 0.65d;
                            } else if (100 > numberOfSides3 || numberOfSides3 >= 1000) {
                                labelHeight = widthDiceNew.element * 0.28d;
                            } else {
                                labelHeight = widthDiceNew.element * d;
                            }

                        } else {
                            labelHeight = widthDiceNew.element * 0.4d;
                        }

                    } else {
                        labelHeight = widthDiceNew.element * 0.4d;
                    }

                    // The value text is pinned to all four edges of its die image with the margins
                    // above. Its height is then forced through the constraint rather than through
                    // the layout params.
                    set.connect(((TextView[]) diceTexts.element)[i4].getId(), ConstraintSet.TOP, ((ImageView[]) diceImages.element)[i4].getId(), ConstraintSet.TOP, (int) topMargin);
                    set.connect(((TextView[]) diceTexts.element)[i4].getId(), ConstraintSet.BOTTOM, ((ImageView[]) diceImages.element)[i4].getId(), ConstraintSet.BOTTOM, (int) bottomMargin);
                    set.connect(((TextView[]) diceTexts.element)[i4].getId(), ConstraintSet.LEFT, ((ImageView[]) diceImages.element)[i4].getId(), ConstraintSet.LEFT, 0);
                    set.connect(((TextView[]) diceTexts.element)[i4].getId(), ConstraintSet.RIGHT, ((ImageView[]) diceImages.element)[i4].getId(), ConstraintSet.RIGHT, 0);
                    set.getConstraint(((TextView[]) diceTexts.element)[i4].getId()).layout.mHeight = (int) labelHeight;
                    i4++;
                }
                // The ConstraintSet is applied once, after every visible slot is processed. The
                // layout-param fields changed in place above take effect through the explicit
                // requestLayout.
                SimulatorBaseBinding simulatorBaseBinding = fragment.binding;
                ConstraintLayout rootLayout = simulatorBaseBinding.rootLayout;
                set.applyTo(rootLayout);
                rootLayout.setConstraintSet(null);
                rootLayout.requestLayout();

            } else {
                // An empty list keeps whichever view set was chosen before and hides all twelve
                // slots in it, clearing values and names. The sum text is made invisible (4 is
                // View.INVISIBLE), which keeps its space.
                for (int i9 = 0; i9 < 12; i9++) {
                    ((ImageView[]) diceImages.element)[i9].setVisibility(8);
                    ((TextView[]) diceTexts.element)[i9].setVisibility(8);
                    ((TextView[]) diceTexts.element)[i9].setText("");
                    ((TextView[]) emojiDiceTexts.element)[i9].setVisibility(8);
                    ((TextView[]) emojiDiceTexts.element)[i9].setText("");
                    diceRollViewModel.diceValues[i9] = 0;
                    diceRollViewModel.diceNames[i9] = "";
                    SimulatorBaseBinding simulatorBaseBinding2 = fragment.binding;
                    simulatorBaseBinding2.sumTextView.setVisibility(4);
                }
            }

        }

    }
}
