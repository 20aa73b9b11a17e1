package app.dice.editor;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.pelvalix.dice_simulator_baw.R;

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
    public final e.c_2 pickMedia; //Pick Visual Media
    public final ImageView[] uriImages; //PhotoContainer from the editor
    public final zb.s_2 clickedImageNr; //Index of the die side that got clicked
    public final Uri[] uriArray; //PhotoContainer from the editor

    public PhotoMenuClickListener(e.c_2 pickMedia, ImageView[] uriImages, zb.s_2 clickedImageNr, Uri[] uriArray) {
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
                // clickedImageNr.E indexes both arrays, so uriImages and uriArray must be the same
                // length and stay aligned by side.
                uriImages[clickedImageNr.E].setImageURI(null);
                // Clearing only the image view would leave the old URI to be saved by
                // SaveDieClickListener.
                uriArray[clickedImageNr.E] = null; //If the photo gets deleted the reference must also be removed
                break;
            //Context Menu Item [replace_photo]
            case R.id.replace_photo:
                //Launch Visual Media Picker
                pickMedia.a(q7.a_2.n());
                break;
        }
        return true;
    }
}
