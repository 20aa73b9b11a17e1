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

/**
 * Resolves a binding from a layout resource id, accepting only a view whose tag exactly matches
 * the string for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resources to the ids 1..11 used by the switch. SparseIntArray.get returns 0 for
     * a missing key, so 0 means the layout is unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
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
        List<DataBinderMapper> list = new ArrayList<>(1);
        // Adds the data binding library's own mapper next to this one.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutRes) {
        int internalId;
        Object tag;

        internalId = layoutIds.get(layoutRes);
        // Layouts that are not in the table get null instead of an exception.
        if (internalId <= 0) {
            return null;
        }

        tag = view.getTag();
        // A known layout with an untagged view is an error, not a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }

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
            case 5: {
                if ("layout/fragment_diceroll_0".equals(tag)) {
                    // views of the layout, indexed by their binding slot
                    Object[] bindings = BindingBase.collectViews(view, 73, DiceRollPortraitBinding.viewIndexes);
                    LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                    ImageView image58 = (ImageView) bindings[58];
                    TextView text55 = (TextView) bindings[55];
                    TextView text56 = (TextView) bindings[56];
                    TextView text57 = (TextView) bindings[57];
                    TextView text46 = (TextView) bindings[46];
                    TextView text45 = (TextView) bindings[45];
                    TextView text47 = (TextView) bindings[47];
                    TextView text48 = (TextView) bindings[48];
                    TextView text49 = (TextView) bindings[49];
                    TextView text50 = (TextView) bindings[50];
                    TextView text51 = (TextView) bindings[51];
                    TextView text52 = (TextView) bindings[52];
                    TextView text53 = (TextView) bindings[53];
                    TextView text54 = (TextView) bindings[54];
                    ImageView image2 = (ImageView) bindings[2];
                    ImageView image11 = (ImageView) bindings[11];
                    ImageView image12 = (ImageView) bindings[12];
                    ImageView image13 = (ImageView) bindings[13];
                    ImageView image3 = (ImageView) bindings[3];
                    ImageView image4 = (ImageView) bindings[4];
                    ImageView image5 = (ImageView) bindings[5];
                    ImageView image6 = (ImageView) bindings[6];
                    ImageView image7 = (ImageView) bindings[7];
                    ImageView image8 = (ImageView) bindings[8];
                    ImageView image9 = (ImageView) bindings[9];
                    ImageView image10 = (ImageView) bindings[10];
                    TextView text33 = (TextView) bindings[33];
                    TextView text42 = (TextView) bindings[42];
                    TextView text43 = (TextView) bindings[43];
                    TextView text44 = (TextView) bindings[44];
                    TextView text34 = (TextView) bindings[34];
                    TextView text35 = (TextView) bindings[35];
                    TextView text36 = (TextView) bindings[36];
                    TextView text37 = (TextView) bindings[37];
                    TextView text38 = (TextView) bindings[38];
                    TextView text39 = (TextView) bindings[39];
                    TextView text40 = (TextView) bindings[40];
                    TextView text41 = (TextView) bindings[41];
                    Guideline guideline16 = (Guideline) bindings[16];
                    Guideline guideline15 = (Guideline) bindings[15];
                    Guideline guideline20 = (Guideline) bindings[20];
                    Guideline guideline19 = (Guideline) bindings[19];
                    Guideline guideline18 = (Guideline) bindings[18];
                    Guideline guideline17 = (Guideline) bindings[17];
                    // Slot 0 holds the root ConstraintLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView image61 = (ImageView) bindings[61];
                    ImageView image70 = (ImageView) bindings[70];
                    ImageView image71 = (ImageView) bindings[71];
                    ImageView image72 = (ImageView) bindings[72];
                    ImageView image62 = (ImageView) bindings[62];
                    ImageView image63 = (ImageView) bindings[63];
                    ImageView image64 = (ImageView) bindings[64];
                    ImageView image65 = (ImageView) bindings[65];
                    ImageView image66 = (ImageView) bindings[66];
                    ImageView image67 = (ImageView) bindings[67];
                    ImageView image68 = (ImageView) bindings[68];
                    ImageView image69 = (ImageView) bindings[69];
                    ImageView image59 = (ImageView) bindings[59];
                    ImageView image14 = (ImageView) bindings[14];
                    TextView text60 = (TextView) bindings[60];
                    ImageView image21 = (ImageView) bindings[21];
                    ImageView image30 = (ImageView) bindings[30];
                    ImageView image31 = (ImageView) bindings[31];
                    ImageView image32 = (ImageView) bindings[32];
                    ImageView image22 = (ImageView) bindings[22];
                    ImageView image23 = (ImageView) bindings[23];
                    ImageView image24 = (ImageView) bindings[24];
                    ImageView image25 = (ImageView) bindings[25];
                    ImageView image26 = (ImageView) bindings[26];
                    ImageView image27 = (ImageView) bindings[27];
                    ImageView image28 = (ImageView) bindings[28];
                    ImageView image29 = (ImageView) bindings[29];
                    // The arguments follow the constructor's parameter order, not slot order, so
                    // reordering them here silently swaps views.
                    DiceRollPortraitBinding binding = new DiceRollPortraitBinding(view, image58, text55, text56, text57,
                            text45, text47, text48, text49, text50, text51, text52, text53, text54, image2, image11,
                            image12, image13, image3, image4, image5, image6, image7, image8, image9, image10, text33,
                            text42, text43, text44, text34, text35, text36, text37, text38, text39, text40, text41,
                            rootLayout, image61, image70, image71, image72, image62, image63, image64, image65,
                            image66, image67, image68, image69, image59, image14, text60, image21, image30, image31,
                            image32, image22, image23, image24, image25, image26, image27, image28, image29);
                    // The binding starts with every flag bit set. The locked write below replaces
                    // this with 2 before the first rebind.
                    binding.pendingFlags = -1L;
                    // Clears the layout tag on the slot 0 view now that it has been matched.
                    binding.rootLayout.setTag(null);
                    // Stores the binding on the view under R.id.dataBinding, so it can be found
                    // again from the view.
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.pendingFlags = 2L;
                    }
                    binding.executePendingBindings();
                    return binding;
                }
                // The landscape tag gets its own binding class. Every other tag for this layout
                // throws.
                if (!"layout-land/fragment_diceroll_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_diceroll is invalid. Received: " + tag);
                }
                return new DiceRollLandBinding(view);
            }
            case 6: {
                if (!"layout/fragment_n_sided_dice_editor_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_n_sided_dice_editor is invalid. Received: " + tag);
                }
                return new CustomDiceBindingImpl(view);
            }
            case 7: {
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
        // Reached only for an id outside 1..11, which the table never produces.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutRes) {
        // No layout here has more than one root view.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
