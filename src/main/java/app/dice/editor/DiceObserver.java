/*
 * Observes LiveData for two screens, choosing behavior by the kind passed at construction. Kind 0
 * takes a DiceData and copies it into the dice editor binding: it shows the preview views, loads
 * six side images and three preview images from stored URI strings, fills the six side texts,
 * rewrites the shared Uri array of picked photos, stores the color on the view model and picks the
 * cube drawable. Any other kind logs a bag-loaded analytics event for the bag in the saved-dice
 * arguments and navigates to the dice roll screen. The three Object fields change meaning with the
 * kind.
 */
package app.dice.editor;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;
import com.pelvalix.dice_simulator_baw.savedDice.SavedDiceFragment;

import app.databinding.DiceEditorBaseBinding;
import app.mainui.DiceEditorListener;
import app.dice2.DiceData;
import app.dice.savedDice.SavedDiceArguments;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class DiceObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the editor update, any other value for the saved-dice
     * navigation.
     */
    public final int kind;
    /**
     * For kind 0 a DiceEditorBaseBinding; otherwise the DiceEditorListener, which must be a
     * MainActivity.
     */
    public final Object binding;
    /**
     * For kind 0 the Uri array whose slots 0 to 5 are rewritten, one per side; otherwise the
     * SavedDiceArguments.
     */
    public final Object extra;
    /**
     * For kind 0 the DiceEditorViewModel; otherwise the SavedDiceFragment used for navigation.
     */
    public final Object owner;

    public DiceObserver(Object binding, Object extra, Object owner, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        Object extra = this.extra;
        Object binding = this.binding;
        // The casts in each branch depend on kind, so a kind that does not match the stored
        // objects throws ClassCastException.
        switch (kind) {
            case 0:
                Uri[] uris = (Uri[]) extra;
                DiceEditorViewModel diceEditorViewModel = (DiceEditorViewModel) owner;
                // The value may be null; every read below falls back to null, which clears images
                // and texts instead of throwing.
                DiceData dice = (DiceData) value;
                Intrinsics.checkNotNullParameter((DiceEditorBaseBinding) binding, "$binding");
                Intrinsics.checkNotNullParameter(uris, "$uriArray");
                Intrinsics.checkNotNullParameter(diceEditorViewModel, "$diceEditorViewModel");
                ImageView ivDicePicture = ((DiceEditorBaseBinding) binding).previewCube;
                // The preview cube and three face labels are made visible on every update, even
                // for a null DiceData.
                ivDicePicture.setVisibility(View.VISIBLE);
                TextView tvTopFace = ((DiceEditorBaseBinding) binding).preView1;
                tvTopFace.setVisibility(View.VISIBLE);
                TextView tvBottomFace = ((DiceEditorBaseBinding) binding).preView2;
                tvBottomFace.setVisibility(View.VISIBLE);
                TextView tvLeftFace = ((DiceEditorBaseBinding) binding).preView4;
                tvLeftFace.setVisibility(View.VISIBLE);
                ImageView ivPreview4 = ((DiceEditorBaseBinding) binding).previewImage4;
                ImageView ivPreview2 = ((DiceEditorBaseBinding) binding).previewImage2;
                ImageView ivPreview1 = ((DiceEditorBaseBinding) binding).previewImage1;
                ImageView ivSide6 = ((DiceEditorBaseBinding) binding).imageSide6;
                ImageView ivSide5 = ((DiceEditorBaseBinding) binding).imageSide5;
                ImageView ivSide4 = ((DiceEditorBaseBinding) binding).imageSide4;
                ImageView ivSide3 = ((DiceEditorBaseBinding) binding).imageSide3;
                ImageView ivSide2 = ((DiceEditorBaseBinding) binding).imageSide2;
                ImageView ivSide1 = ((DiceEditorBaseBinding) binding).imageSide1;
                // All nine image loads share one try, so a failure partway leaves the earlier
                // images set only until the catch clears all of them.
                try {
                    String preUriSide1;
                    String preUriSide2;
                    String preUriSide3;
                    String preUriSide4;
                    String preUriSide5;
                    String preUriSide6;
                    String uriSide1;
                    String uriSide2;
                    String uriSide4;
                    Uri side1Uri;
                    Uri side2Uri;
                    Uri side3Uri;
                    Uri side4Uri;
                    Uri side5Uri;
                    Uri side6Uri;
                    Uri preview1Uri;
                    Uri preview2Uri;
                    Uri preview4Uri;
                    // A null dice or a null URI string yields a null Uri, which clears the
                    // ImageView; for example, uriSide3 null leaves side 3 blank.
                    if (dice == null || (preUriSide1 = dice.uriSide1) == null) {
                        side1Uri = null;
                    } else {
                        side1Uri = Uri.parse(preUriSide1);
                    }
                    ivSide1.setImageURI(side1Uri);
                    if (dice == null || (preUriSide2 = dice.uriSide2) == null) {
                        side2Uri = null;
                    } else {
                        side2Uri = Uri.parse(preUriSide2);
                    }
                    ivSide2.setImageURI(side2Uri);
                    if (dice == null || (preUriSide3 = dice.uriSide3) == null) {
                        side3Uri = null;
                    } else {
                        side3Uri = Uri.parse(preUriSide3);
                    }
                    ivSide3.setImageURI(side3Uri);
                    if (dice == null || (preUriSide4 = dice.uriSide4) == null) {
                        side4Uri = null;
                    } else {
                        side4Uri = Uri.parse(preUriSide4);
                    }
                    ivSide4.setImageURI(side4Uri);
                    if (dice == null || (preUriSide5 = dice.uriSide5) == null) {
                        side5Uri = null;
                    } else {
                        side5Uri = Uri.parse(preUriSide5);
                    }
                    ivSide5.setImageURI(side5Uri);
                    if (dice == null || (preUriSide6 = dice.uriSide6) == null) {
                        side6Uri = null;
                    } else {
                        side6Uri = Uri.parse(preUriSide6);
                    }
                    ivSide6.setImageURI(side6Uri);
                    // The preview images reuse sides 1, 2 and 4, matching the top, bottom and left
                    // face labels.
                    if (dice == null || (uriSide1 = dice.uriSide1) == null) {
                        preview1Uri = null;
                    } else {
                        preview1Uri = Uri.parse(uriSide1);
                    }
                    ivPreview1.setImageURI(preview1Uri);
                    if (dice == null || (uriSide2 = dice.uriSide2) == null) {
                        preview2Uri = null;
                    } else {
                        preview2Uri = Uri.parse(uriSide2);
                    }
                    ivPreview2.setImageURI(preview2Uri);
                    if (dice == null || (uriSide4 = dice.uriSide4) == null) {
                        preview4Uri = null;
                    } else {
                        preview4Uri = Uri.parse(uriSide4);
                    }
                    ivPreview4.setImageURI(preview4Uri);
                } catch (Exception e) {
                    // On any exception every side and preview image is cleared so the editor shows
                    // no partial mix; the nested catch only logs if clearing fails as well.
                    Log.e("DiceEditorFragment", "Error setting PreviewImageUri.", e);
                    try {
                        ivSide1.setImageURI(null);
                        ivSide2.setImageURI(null);
                        ivSide3.setImageURI(null);
                        ivSide4.setImageURI(null);
                        ivSide5.setImageURI(null);
                        ivSide6.setImageURI(null);
                        ivPreview1.setImageURI(null);
                        ivPreview2.setImageURI(null);
                        ivPreview4.setImageURI(null);
                    } catch (Exception e2) {
                        Log.e("DiceBindingUtils", "Error setting ImageUri to null.", e2);
                    }
                }
                String side1Value;
                String side2Value;
                String sideValue = null;
                // The face labels show sides 1, 2 and 4, mirroring the preview images.
                tvTopFace.setText(dice != null ? dice.side1 : null);
                tvBottomFace.setText(dice != null ? dice.side2 : null);
                tvLeftFace.setText(dice != null ? dice.side4 : null);
                if (dice != null) {
                    side1Value = dice.side1;
                } else {
                    side1Value = null;
                }
                ((DiceEditorBaseBinding) binding).side1Text.setText(side1Value);
                if (dice != null) {
                    side2Value = dice.side2;
                } else {
                    side2Value = null;
                }
                ((DiceEditorBaseBinding) binding).side2Text.setText(side2Value);
                // sideValue is reused for sides 3 to 6; when dice is null it stays null, so every
                // one of these texts is cleared.
                if (dice != null) {
                    sideValue = dice.side3;
                }
                ((DiceEditorBaseBinding) binding).side3Text.setText(sideValue);
                if (dice != null) {
                    sideValue = dice.side4;
                }
                ((DiceEditorBaseBinding) binding).side4Text.setText(sideValue);
                if (dice != null) {
                    sideValue = dice.side5;
                }
                ((DiceEditorBaseBinding) binding).side5Text.setText(sideValue);
                if (dice != null) {
                    sideValue = dice.side6;
                }
                ((DiceEditorBaseBinding) binding).side6Text.setText(sideValue);
                // The Uri array gets null for a slot whose string is null or equals "nullValue",
                // and a parsed Uri otherwise; for example, uriSide2 equal to "nullValue" sets
                // uris[1] to null. PhotoLongClickListener treats a null slot as having no photo.
                Uri pickedUri1 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide1 : null, "nullValue")) {
                    String uriStr1 = dice != null ? dice.uriSide1 : null;
                    if (uriStr1 != null) {
                        pickedUri1 = Uri.parse(uriStr1);
                    }
                }
                uris[0] = pickedUri1;
                Uri pickedUri2 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide2 : null, "nullValue")) {
                    String uriStr2 = dice != null ? dice.uriSide2 : null;
                    if (uriStr2 != null) {
                        pickedUri2 = Uri.parse(uriStr2);
                    }
                }
                uris[1] = pickedUri2;
                Uri pickedUri3 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide3 : null, "nullValue")) {
                    String uriStr3 = dice != null ? dice.uriSide3 : null;
                    if (uriStr3 != null) {
                        pickedUri3 = Uri.parse(uriStr3);
                    }
                }
                uris[2] = pickedUri3;
                Uri pickedUri4 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide4 : null, "nullValue")) {
                    String uriStr4 = dice != null ? dice.uriSide4 : null;
                    if (uriStr4 != null) {
                        pickedUri4 = Uri.parse(uriStr4);
                    }
                }
                uris[3] = pickedUri4;
                Uri pickedUri5 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide5 : null, "nullValue")) {
                    String uriStr5 = dice != null ? dice.uriSide5 : null;
                    if (uriStr5 != null) {
                        pickedUri5 = Uri.parse(uriStr5);
                    }
                }
                uris[4] = pickedUri5;
                Uri pickedUri6 = null;
                if (!Intrinsics.areEqual(dice != null ? dice.uriSide6 : null, "nullValue")) {
                    String uriStr6 = dice != null ? dice.uriSide6 : null;
                    if (uriStr6 != null) {
                        pickedUri6 = Uri.parse(uriStr6);
                    }
                }
                uris[5] = pickedUri6;
                // String.valueOf turns a missing dice or color into the text "null", so the view
                // model's color is never a null reference.
                diceEditorViewModel.color = String.valueOf(dice != null ? dice.color : null);
                String colorName = null;
                if (dice != null) {
                    colorName = dice.color;
                }
                // Only these six names change the cube drawable; any other name or a null color
                // leaves the current image in place.
                if (colorName != null) {
                    switch (colorName) {
                        case "yellow":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_gelb);
                            break;
                        case "red":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_rot);
                            break;
                        case "blue":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_blue);
                            break;
                        case "black":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_black);
                            break;
                        case "green":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_green);
                            break;
                        case "white":
                            ivDicePicture.setImageResource(R.drawable.d6_3d_white);
                            break;
                    }
                }
                break;
            default:
                // In this branch the Long value only triggers the work; its number is not read.
                DiceEditorListener diceEditorListener = (DiceEditorListener) binding;
                SavedDiceArguments savedDiceArguments = (SavedDiceArguments) extra;
                SavedDiceFragment savedDiceFragment = (SavedDiceFragment) owner;
                Long l = (Long) value;
                Intrinsics.checkNotNullParameter(diceEditorListener, "$listener");
                Intrinsics.checkNotNullParameter(savedDiceArguments, "$arguments");
                Intrinsics.checkNotNullParameter(savedDiceFragment, "this$0");
                // The bag id is turned into text, so for bag 7 the logged value reads "bagID: 7".
                String bagID = String.valueOf(savedDiceArguments.getBagID());
                // The listener must be a MainActivity; any other implementation fails this cast.
                MainActivity mainActivity = (MainActivity) diceEditorListener;
                Intrinsics.checkNotNullParameter(bagID, "bagID");
                FirebaseAnalytics firebaseAnalytics = mainActivity.firebaseAnalytics;
                // Logging comes before navigation, so when the analytics field was never set the
                // lateinit error is thrown and no navigation happens.
                if (firebaseAnalytics != null) {
                    Bundle info = new Bundle();
                    String bagValue = "bagID: ".concat(bagID);
                    Intrinsics.checkNotNullParameter(bagValue, "value");
                    info.putString("bag_loaded", bagValue);
                    firebaseAnalytics.logEvent("bag_loaded", info);
                    // Moves from the saved-dice fragment to the dice roll screen with no arguments
                    // and no navigation options.
                    NavHostFragment.findNavController(savedDiceFragment)
                            .navigate(R.id.action_savedDiceFragment_to_diceRollFragment, null, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
