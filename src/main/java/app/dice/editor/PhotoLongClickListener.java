/*
 * Long-click handler for one of the editor's photo slots. It records its slot index in the shared
 * IntRef, then launches the image-only media picker when that slot's Uri is null, or otherwise
 * opens a photo options menu anchored on the clicked view, with icons forced on through
 * reflection. Menu clicks go to a PhotoMenuClickListener that receives the same launcher, image
 * views, IntRef and Uri array, so the menu works on the slot recorded here.
 */
package app.dice.editor;

import android.net.Uri;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;


import java.lang.reflect.Field;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    /**
     * Shared mutable index of the last long-clicked slot; the same reference is passed on to
     * PhotoMenuClickListener.
     */
    public final Ref.IntRef clickedImageNr;
    /**
     * The fixed slot this listener stands for; it must be a valid index into uriArray.
     */
    public final int imageIndex;
    public final Uri[] uriArray;
    public final ActivityResultLauncher<PickVisualMediaRequest> pickMediaSpecific;
    public final DiceEditorFragment fragment;
    public final ImageView[] uriImages;

    public PhotoLongClickListener(Ref.IntRef clickedImageState, int imageIndex, Uri[] uriArr, ActivityResultLauncher<PickVisualMediaRequest> pickMediaCallback, DiceEditorFragment diceEditorFragment, ImageView[] imageViewArr) {
        this.clickedImageNr = clickedImageState;
        this.imageIndex = imageIndex;
        this.uriArray = uriArr;
        this.pickMediaSpecific = pickMediaCallback;
        this.fragment = diceEditorFragment;
        this.uriImages = imageViewArr;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(this.clickedImageNr, "$clickedImageNr");
        Intrinsics.checkNotNullParameter(this.uriArray, "$uriArray");
        Intrinsics.checkNotNullParameter(this.pickMediaSpecific, "$pickMediaSpecific");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.uriImages, "$uriImages");
        // Written before the branch so the picker or the menu works on this slot; for example,
        // index 2 sets element to 2 and then tests uriArray[2].
        this.clickedImageNr.element = imageIndex;
        // A null Uri means the slot has no photo yet, so the picker opens directly and no menu is
        // shown.
        if (uriArray[this.clickedImageNr.element] == null) {
            this.pickMediaSpecific.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        } else {
            PopupMenu popupMenu = new PopupMenu(this.fragment.requireActivity(), view);
            MenuInflater inflater = popupMenu.getMenuInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "getMenuInflater(...)");
            inflater.inflate(R.menu.photo_options_menu, popupMenu.getMenu());
            try {
                // Forces the popup to show item icons through the hidden popup helper.
                Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
                mPopup.setAccessible(true);
                Object menuPopupHelper = mPopup.get(popupMenu);
                menuPopupHelper.getClass()
                        .getDeclaredMethod("setForceShowIcon", Boolean.TYPE)
                        .invoke(menuPopupHelper, Boolean.TRUE);
            } catch (Exception e) {
                Log.e("DiceBagFragment", "Error showing menu icons.", e);
            } finally {
                // Shown in the finally so the menu appears even when forcing the icons fails.
                popupMenu.show();
            }
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new PhotoMenuClickListener(this.pickMediaSpecific, this.uriImages, this.clickedImageNr, this.uriArray));
        }
        // Returns true in both cases, which consumes the long click.
        return true;
    }
}
