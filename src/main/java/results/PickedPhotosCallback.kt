package results

import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment

/**
 * The photos picked from the editor's menu: they go to the sides without a photo, in order, up to
 * the side at lastSide.
 */
class PickedPhotosCallback(
    private val fragment: DiceEditorFragment,
    private val uriArray: Array<Uri?>,
    private val imageViews: Array<ImageView>,
    private val lastSide: Int
) : ActivityResultCallback<List<Uri>> {
    /**
     * lastSide is inclusive and must be below both array sizes. Sides that already have a photo
     * use none, photos left over after lastSide are dropped, and an empty result changes nothing.
     */
    override fun onActivityResult(result: List<Uri>) {
        val photos = result.iterator()
        for (side in 0..lastSide) {
            if (!photos.hasNext()) return
            if (uriArray[side] == null) {
                val uri = photos.next()
                uriArray[side] = uri
                imageViews[side].setImageURI(uri)
            }
        }
    }
}
