/*
 * Resolves a layout resource to its data binding object for the app's eleven layouts. A static
 * SparseIntArray maps each layout resource to an internal id from 1 to 11. getDataBinder looks
 * that id up, compares the inflated view's tag with the tag expected for that layout, and builds
 * the matching binding class, throwing when the tag differs. The portrait diceroll layout is the
 * one case assembled here from a collected array of views. The multi-view, tag and BR-name lookups
 * return null or 0.
 */
package com.pelvalix.dice_simulator_baw;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingBase;
import app.databinding.AboutBinding;
import app.databinding.BagEditBinding;
import app.databinding.BagsBinding;
import app.databinding.CustomDiceBindingImpl;
import app.databinding.DiceEditorBinding;
import app.databinding.DicePreviewBinding;
import app.databinding.BagItemBinding;
import app.databinding.DieDetailBinding;
import app.databinding.DieItemBinding;
import app.databinding.DiceRollLandBinding;
import app.databinding.DiceRollPortraitBinding;
import app.databinding.MainDrawerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity hint matches the eleven entries added below. A key that was never put reads as
     * 0, which getDataBinder treats as a layout it does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
        // mean an unknown layout.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_about, 2);
        layoutIds.put(R.layout.fragment_dice_bags, 3);
        layoutIds.put(R.layout.fragment_dice_editor, 4);
        layoutIds.put(R.layout.fragment_diceroll, 5);
        layoutIds.put(R.layout.fragment_n_sided_dice_editor, 6);
        layoutIds.put(R.layout.fragment_saved_dice, 7);
        layoutIds.put(R.layout.list_item_bag, 8);
        layoutIds.put(R.layout.list_item_die, 9);
        layoutIds.put(R.layout.list_item_die_v2, 10);
        layoutIds.put(R.layout.list_item_die_v3, 11);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The single dependency is the androidx base adapters mapper, which the data binding
        // framework can consult as well as this class.
        List<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutRes) {
        int internalId;
        Object tag;

        // For example, R.layout.fragment_about reads as 2 and goes to case 2, while a layout not
        // put in the table reads as 0 and returns null just below.
        internalId = layoutIds.get(layoutRes);
        if (internalId <= 0) {
            return null;
        }

        // The plain tag names the layout file and its variant, and each case checks it so the view
        // really came from the layout that the id says. A view with no tag at all cannot be
        // matched and throws RuntimeException.
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }

        // Each case accepts only its own tag strings and otherwise throws IllegalArgumentException
        // quoting the tag it received. This way a view inflated from another layout is never
        // handed to the wrong binding class.
        switch (internalId) {
            case 1: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainDrawerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new AboutBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/fragment_dice_bags_0".equals(tag)) {
                    return new BagsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_dice_bags is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/fragment_dice_editor_0".equals(tag)) {
                    return new DiceEditorBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_dice_editor is invalid. Received: " + tag);
            }
            // fragment_diceroll has two variants. The portrait tag builds DiceRollPortraitBinding
            // here from its views, while the landscape tag constructs DiceRollLandBinding
            // directly.
            case 5: {
                if ("layout/fragment_diceroll_0".equals(tag)) {
                    // views of the layout, indexed by their binding slot
                    Object[] bindings = BindingBase.collectViews(view, 73, DiceRollPortraitBinding.viewIndexes);
                    // Each cast must match the view type at that slot of the layout, or it throws
                    // ClassCastException. The slots read here run from 0 to 72, below the count of
                    // 73 passed to collectViews.
                    LinearLayout adContainerDiceRoll = (LinearLayout) bindings[1];
                    ImageView addDiceButton = (ImageView) bindings[58];
                    TextView dice10Text = (TextView) bindings[55];
                    TextView dice11Text = (TextView) bindings[56];
                    TextView dice12Text = (TextView) bindings[57];
                    TextView dice1Label = (TextView) bindings[46];
                    TextView dice1Text = (TextView) bindings[45];
                    TextView dice2Text = (TextView) bindings[47];
                    TextView dice3Text = (TextView) bindings[48];
                    TextView dice4Text = (TextView) bindings[49];
                    TextView dice5Text = (TextView) bindings[50];
                    TextView dice6Text = (TextView) bindings[51];
                    TextView dice7Text = (TextView) bindings[52];
                    TextView dice8Text = (TextView) bindings[53];
                    TextView dice9Text = (TextView) bindings[54];
                    ImageView diceImage1 = (ImageView) bindings[2];
                    ImageView diceImage10 = (ImageView) bindings[11];
                    ImageView diceImage11 = (ImageView) bindings[12];
                    ImageView diceImage12 = (ImageView) bindings[13];
                    ImageView diceImage2 = (ImageView) bindings[3];
                    ImageView diceImage3 = (ImageView) bindings[4];
                    ImageView diceImage4 = (ImageView) bindings[5];
                    ImageView diceImage5 = (ImageView) bindings[6];
                    ImageView diceImage6 = (ImageView) bindings[7];
                    ImageView diceImage7 = (ImageView) bindings[8];
                    ImageView diceImage8 = (ImageView) bindings[9];
                    ImageView diceImage9 = (ImageView) bindings[10];
                    TextView emojiDice1 = (TextView) bindings[33];
                    TextView emojiDice10 = (TextView) bindings[42];
                    TextView emojiDice11 = (TextView) bindings[43];
                    TextView emojiDice12 = (TextView) bindings[44];
                    TextView emojiDice2 = (TextView) bindings[34];
                    TextView emojiDice3 = (TextView) bindings[35];
                    TextView emojiDice4 = (TextView) bindings[36];
                    TextView emojiDice5 = (TextView) bindings[37];
                    TextView emojiDice6 = (TextView) bindings[38];
                    TextView emojiDice7 = (TextView) bindings[39];
                    TextView emojiDice8 = (TextView) bindings[40];
                    TextView emojiDice9 = (TextView) bindings[41];
                    Guideline guidelineBottom = (Guideline) bindings[16];
                    Guideline guidelineCenterMiddle = (Guideline) bindings[15];
                    Guideline guidelineControlBottom = (Guideline) bindings[20];
                    Guideline guidelineLeft = (Guideline) bindings[19];
                    Guideline guidelineRight = (Guideline) bindings[18];
                    Guideline guidelineTop = (Guideline) bindings[17];
                    // Slot 0 holds the layout's root ConstraintLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView lock1 = (ImageView) bindings[61];
                    ImageView lock10 = (ImageView) bindings[70];
                    ImageView lock11 = (ImageView) bindings[71];
                    ImageView lock12 = (ImageView) bindings[72];
                    ImageView lock2 = (ImageView) bindings[62];
                    ImageView lock3 = (ImageView) bindings[63];
                    ImageView lock4 = (ImageView) bindings[64];
                    ImageView lock5 = (ImageView) bindings[65];
                    ImageView lock6 = (ImageView) bindings[66];
                    ImageView lock7 = (ImageView) bindings[67];
                    ImageView lock8 = (ImageView) bindings[68];
                    ImageView lock9 = (ImageView) bindings[69];
                    ImageView removeDiceButton = (ImageView) bindings[59];
                    ImageView shakeImage = (ImageView) bindings[14];
                    TextView sumTextView = (TextView) bindings[60];
                    ImageView uriImageDie1 = (ImageView) bindings[21];
                    ImageView uriImageDie10 = (ImageView) bindings[30];
                    ImageView uriImageDie11 = (ImageView) bindings[31];
                    ImageView uriImageDie12 = (ImageView) bindings[32];
                    ImageView uriImageDie2 = (ImageView) bindings[22];
                    ImageView uriImageDie3 = (ImageView) bindings[23];
                    ImageView uriImageDie4 = (ImageView) bindings[24];
                    ImageView uriImageDie5 = (ImageView) bindings[25];
                    ImageView uriImageDie6 = (ImageView) bindings[26];
                    ImageView uriImageDie7 = (ImageView) bindings[27];
                    ImageView uriImageDie8 = (ImageView) bindings[28];
                    ImageView uriImageDie9 = (ImageView) bindings[29];
                    // The constructor takes the views by position, so this argument order must
                    // stay in step with its parameters. Swapping two views of the same type still
                    // compiles but binds the wrong view.
                    DiceRollPortraitBinding binding = new DiceRollPortraitBinding(view, addDiceButton, dice10Text, dice11Text, dice12Text,
                            dice1Text, dice2Text, dice3Text, dice4Text, dice5Text, dice6Text, dice7Text, dice8Text, dice9Text, diceImage1, diceImage10,
                            diceImage11, diceImage12, diceImage2, diceImage3, diceImage4, diceImage5, diceImage6, diceImage7, diceImage8, diceImage9, emojiDice1,
                            emojiDice10, emojiDice11, emojiDice12, emojiDice2, emojiDice3, emojiDice4, emojiDice5, emojiDice6, emojiDice7, emojiDice8, emojiDice9,
                            rootLayout, lock1, lock10, lock11, lock12, lock2, lock3, lock4, lock5,
                            lock6, lock7, lock8, lock9, removeDiceButton, shakeImage, sumTextView, uriImageDie1, uriImageDie10, uriImageDie11,
                            uriImageDie12, uriImageDie2, uriImageDie3, uriImageDie4, uriImageDie5, uriImageDie6, uriImageDie7, uriImageDie8, uriImageDie9);
                    // The flags are first set to -1L, all 64 bits, before the tags change, and are
                    // narrowed to 2L below.
                    binding.pendingFlags = -1L;
                    // Clears the plain tag on the root layout from slot 0, so the layout tag
                    // string no longer sits there once the binding exists.
                    binding.rootLayout.setTag(null);
                    // Stores the binding under the keyed tag R.id.dataBinding, which is separate
                    // from the plain tag, so the binding can be found again from the view.
                    view.setTag(R.id.dataBinding, binding);
                    // The write of 2L happens while holding the binding's monitor, so it is
                    // ordered with any other code that synchronizes on the same binding.
                    synchronized (binding) {
                        binding.pendingFlags = 2L;
                    }
                    // Evaluates the pending bindings at once, so the views already show the
                    // binding's state when it is returned.
                    binding.executePendingBindings();
                    return binding;
                }
                // Any tag other than the portrait and landscape diceroll tags throws here.
                if (!"layout-land/fragment_diceroll_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_diceroll is invalid. Received: " + tag);
                }
                return new DiceRollLandBinding(view);
            }
            case 6: {
                // This is the same tag check as the other cases, with the test inverted: a
                // mismatch throws first, and a match falls through to the binding.
                if (!"layout/fragment_n_sided_dice_editor_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_n_sided_dice_editor is invalid. Received: " + tag);
                }
                return new CustomDiceBindingImpl(view);
            }
            case 7: {
                // fragment_saved_dice is bound by BagEditBinding rather than a class named after
                // the layout, so renaming either side means updating this pairing.
                if ("layout/fragment_saved_dice_0".equals(tag)) {
                    return new BagEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_dice is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/list_item_bag_0".equals(tag)) {
                    return new BagItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for list_item_bag is invalid. Received: " + tag);
            }
            case 9: {
                // list_item_die and its _v2 and _v3 variants are separate layouts with ids 9, 10
                // and 11, and each is bound by its own class.
                if ("layout/list_item_die_0".equals(tag)) {
                    return new DicePreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for list_item_die is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/list_item_die_v2_0".equals(tag)) {
                    return new DieItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for list_item_die_v2 is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/list_item_die_v3_0".equals(tag)) {
                    return new DieDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for list_item_die_v3 is invalid. Received: " + tag);
            }
        }
        // Reached only for a positive id that has no case, and the table filled above holds none.
        return null;
    }

    /**
     * Returns null for every layoutRes, so no binding is ever produced through the multi-view
     * path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutRes) {
        // No layout here has more than one root view.
        return null;
    }

    /**
     * Returns 0 for any tag, so this mapper never resolves a tag to a layout id.
     */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for any id, since this mapper supplies no names for binding ids.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
