/*
 * Lets the user edit the six emoji faces of one emoji die, then save them. The shared view model
 * is built lazily from a store supplier, the activity's default creation extras and a factory
 * supplier. In onViewCreated the die number is taken from the view model's pending prevIntent
 * value or from its selected index. That number picks the row of emojiDiceSides that fills the six
 * side fields, and faces 1, 2 and 4 are copied into the preview views. The preview cube and save
 * button listeners get the same arrays and the same die-number holder, so they work on the fields
 * shown here.
 */
package com.pelvalix.dice_simulator_baw.EmojiDice;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.ViewModelFactorySupplier;
import com.pelvalix.dice_simulator_baw.ViewModelStoreSupplier;

import emojibuilder.PreviewCubeClickListener;
import emojibuilder.SaveButtonClickListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import shared.SharedViewModel;

public final class EmojiDiceBuilderFragment extends Fragment {

    /**
     * The view model is created on the first getValue, not at construction; the extras lambda
     * calls requireActivity, so the first getViewModel call must happen while the fragment is
     * attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class),
            new ViewModelStoreSupplier(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ViewModelFactorySupplier(this)
    );

    /**
     * Each call returns the same cached instance held by the lazy delegate.
     */
    public final SharedViewModel getViewModel() {
        return (SharedViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
            Log.i("EDBF", "called EmojiDiceBuilderViewModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_dice_builder, parent, false);


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Holds the saved custom dice name and is also passed to the save listener.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Banner ad only while ads are enabled and not removed
        if(getViewModel().adsEnabled && !getViewModel().adsRemoved) {
            Resources resources = requireContext().getResources();
            DisplayMetrics displayMetrics = Objects.requireNonNull(resources.getDisplayMetrics());
            Resources resources1 = requireContext().getResources();
            DisplayMetrics displayMetrics1 = Objects.requireNonNull(resources1.getDisplayMetrics());


            int adWidth = (int) (((LinearLayout) getView().findViewById(R.id.adContainerEmoji)).getLayoutParams().width);
            int adHeight = (int) (((LinearLayout) getView().findViewById(R.id.adContainerEmoji)).getLayoutParams().height);
            BaseAdView mAdView = new AdView(requireContext());
            ((LinearLayout) getView().findViewById(R.id.adContainerEmoji)).addView(mAdView);


            // The size and unit id must be set before loadAd; here the banner is a fixed 350 by 50
            // dp.
            mAdView.setAdSize(new AdSize(350, 50));

            Objects.requireNonNull(getViewModel());
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

        }


        // The six fields are in face order, so index i holds face i+1 and matches column i of the
        // emojiDiceSides row.
        EditText[] sideTexts = {
                getView().findViewById(R.id.side1text),
                getView().findViewById(R.id.side2text),
                getView().findViewById(R.id.side3text),
                getView().findViewById(R.id.side4text),
                getView().findViewById(R.id.side5text),
                getView().findViewById(R.id.side6text)
        };

        TextView[] preView = {getView().findViewById(R.id.preView1), getView().findViewById(R.id.preView2)};

        // A mutable holder lets the save listener read whatever element holds when it runs, not a
        // value captured at wiring time.
        final Ref.ObjectRef<Integer> dieNumber = new Ref.ObjectRef<>();

        // This may be null; the range check below maps null to 12.
        dieNumber.element =getViewModel().selectedEmojiDice.getValue();

        // Without a pending dice number, take the selected index + 1 (12 when out of range)
        String prevIntent = getViewModel().prevIntent;
        // "false" means no pending die number; any other value must be a decimal string, or
        // parseInt throws NumberFormatException.
        if ("false".equals(prevIntent)) {
            // A selected index of 3 gives die 4; null, -1 or 15 all give die 12.
            dieNumber.element = ((dieNumber.element != null && new IntRange(0,11).contains(dieNumber.element)) ? (dieNumber.element+1) : 12);
        } else {
            // A pending number such as "5" opens die 5 directly, whatever the selected index is.
            dieNumber.element = Integer.parseInt(prevIntent);
            // The pending value is reset so it is used only once; the local prevIntent keeps the
            // old string and is passed to the save listener.
            getViewModel().setPrevIntent("false");
        }

        ((EditText) getView().findViewById(R.id.custom_dice_name)).setText(sharedPreferences.getString("Custom_dice_name", ""));

        // dieNumber is 1-based, so it reads row dieNumber-1. It must lie between 1 and the number of
        // rows, or the lookup throws ArrayIndexOutOfBoundsException. For example, dice 12 reads
        // row 11.
        for (int i = 0; i < 6; i++) {
            sideTexts[i].setText(getViewModel().emojiDiceSides[dieNumber.element - 1][i]);
        }
        // Only faces 1 and 2 go into the preView array; preView4 is set from face 4 on its own
        // below.
        for (int j = 0; j < 2; j++) {
            preView[j].setText(sideTexts[j].getText());
        }
        ((TextView) getView().findViewById(R.id.preView4)).setText(((EditText) getView().findViewById(R.id.side4text)).getText());


        // The flag starts true and is passed by reference, so the preview listener can keep and
        // change it between clicks.
        Ref.BooleanRef is1stClick = new Ref.BooleanRef();
        is1stClick.element = true;
        ((ImageView) getView().findViewById(R.id.preview_Cube)).setOnClickListener(new PreviewCubeClickListener(is1stClick, preView, sideTexts, this));

        ((Button) getView().findViewById(R.id.saveButton)).setOnClickListener(new SaveButtonClickListener(sharedPreferences, this, sideTexts, dieNumber, prevIntent));
    }


}
