package app.dice.editor;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;
import kotlin.jvm.internal.Ref;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

/**
 * A listener for a click on a context menu where options are listed.
 * The actions performed depend on the actual context of the fragment.
 * @param pickMedia The pick media launcher which allows the user to switch an emoji photo
 * @param uriImages The photo container of the emoji dice images in the app
 * @param clickedImageNr Which die side picture is currently in use by the user
 * @param uriArray The photo container of the emoji dice images which are in use
 * @property onMenuItemClick Deletes the photo of the clicked die side or lets the user pick a new one
 */
public final class PhotoMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActivityResultLauncher<PickVisualMediaRequest> pickMedia; //Pick Visual Media
    public final ImageView[] uriImages; //PhotoContainer from the editor
    public final Ref.IntRef clickedImageNr; //Index of the die side that got clicked
    public final Uri[] uriArray; //PhotoContainer from the editor

    public PhotoMenuClickListener(ActivityResultLauncher<PickVisualMediaRequest> pickMedia, ImageView[] uriImages, Ref.IntRef clickedImageNr, Uri[] uriArray) {
        this.pickMedia = pickMedia;
        this.uriImages = uriImages;
        this.clickedImageNr = clickedImageNr;
        this.uriArray = uriArray;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem itemClicked) {
        switch (itemClicked.getItemId()) {
            //Context Menu Item [delete_photo]
            case R.id.delete_photo:
                // clickedImageNr.element indexes both arrays, so uriImages and uriArray must be the same
                // length and stay aligned by side.
                uriImages[clickedImageNr.element].setImageURI(null);
                // Clearing only the image view would leave the old URI to be saved by
                // SaveDieClickListener.
                uriArray[clickedImageNr.element] = null; //If the photo gets deleted the reference must also be removed
                break;
            //Context Menu Item [replace_photo]
            case R.id.replace_photo:
                //Launch Visual Media Picker
                pickMedia.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                break;
        }
        return true;
    }
}
