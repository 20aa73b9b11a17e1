/*
 * Binds the dice editor layout. The public constructor has mapBindings fill 37 slots from the root
 * view using viewIdIndex. The private constructor casts each slot to its widget type, passes 28 of
 * them to DiceEditorBaseBinding, and keeps the six colour buttons, the ad container, the
 * lasche_links image and the save button as locals. It then clears the slot-0 tag, stores itself
 * under the dataBinding tag and requests a rebind. executeBindings binds no values; it only resets
 * dirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.pelvalix.dice_simulator_baw.R;


public final class DiceEditorBinding extends DiceEditorBaseBinding {
	public DiceEditorBinding (final View view) {
		this(view, mapBindings(null, view, 37, null, viewIdIndex));
	}

	private DiceEditorBinding (final View view, final Object[] objArr) {
		// Slot order differs from parameter order. The d6sharpside arguments use slots 1, 2, 4, 6,
		// 5 and 3 because viewIdIndex gives d6sharpside6 slot 3, d6sharpside3 slot 4, d6sharpside5
		// slot 5 and d6sharpside4 slot 6. Changing either side alone silently swaps views.
		super(view, (ImageView) objArr[21], (ImageView) objArr[23], (ImageView) objArr[25], (Button) objArr[35], (ComposeView) objArr[34], (ImageView) objArr[1], (ImageView) objArr[2], (ImageView) objArr[4], (ImageView) objArr[6], (ImageView) objArr[5], (ImageView) objArr[3], (FrameLayout) objArr[0], (ImageView) objArr[8], (ImageView) objArr[9], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], (ImageView) objArr[13], (TextView) objArr[22], (TextView) objArr[24], (TextView) objArr[26], (ImageView) objArr[20], (EditText) objArr[14], (EditText) objArr[15], (EditText) objArr[16], (EditText) objArr[17], (EditText) objArr[18], (EditText) objArr[19]);
		// These nine slots are cast too, so a layout with a different widget type at any of them
		// fails here with ClassCastException.
		LinearLayout adContainerEmoji = (LinearLayout) objArr[33];
		ImageView colorButtonBlack = (ImageView) objArr[28];
		ImageView colorButtonBlue = (ImageView) objArr[27];
		ImageView colorButtonGreen = (ImageView) objArr[32];
		ImageView colorButtonRed = (ImageView) objArr[31];
		ImageView colorButtonWhite = (ImageView) objArr[30];
		ImageView colorButtonYello = (ImageView) objArr[29];
		ImageView lascheLinks = (ImageView) objArr[7];
		Button saveInDatabaseButton = (Button) objArr[36];
		// Clears the tag on the slot-0 FrameLayout held in the base field, while view receives
		// this binding under R.id.dataBinding.
		layout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Starts at 2; any nonzero value makes hasPendingBindings report pending work.
		synchronized (this) { this.dirtyFlags = 2l; }
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) { this.dirtyFlags = 0l; }
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) { return false; }
		}
		return true;
	}

	/**
	 * Set to 2 in the constructor before hasPendingBindings is consulted.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Every index from 1 to 36 is used exactly once; adding a view means raising the 37 passed to
	 * mapBindings.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static { viewIdIndex.put(R.id.d6sharpside1, 1);
				viewIdIndex.put(R.id.d6sharpside2, 2);
				viewIdIndex.put(R.id.d6sharpside6, 3);
				viewIdIndex.put(R.id.d6sharpside3, 4);
				viewIdIndex.put(R.id.d6sharpside5, 5);
				viewIdIndex.put(R.id.d6sharpside4, 6);
				viewIdIndex.put(R.id.lasche_links, 7);
				viewIdIndex.put(R.id.imageSide1, 8);
				viewIdIndex.put(R.id.imageSide2, 9);
				viewIdIndex.put(R.id.imageSide3, 10);
				viewIdIndex.put(R.id.imageSide4, 11);
				viewIdIndex.put(R.id.imageSide5, 12);
				viewIdIndex.put(R.id.imageSide6, 13);
				viewIdIndex.put(R.id.side1text, 14);
				viewIdIndex.put(R.id.side2text, 15);
				viewIdIndex.put(R.id.side3text, 16);
				viewIdIndex.put(R.id.side4text, 17);
				viewIdIndex.put(R.id.side5text, 18);
				viewIdIndex.put(R.id.side6text, 19);
				viewIdIndex.put(R.id.preview_Cube, 20);
				viewIdIndex.put(R.id.PreviewImage1, 21);
				viewIdIndex.put(R.id.preView1, 22);
				viewIdIndex.put(R.id.PreviewImage2, 23);
				viewIdIndex.put(R.id.preView2, 24);
				viewIdIndex.put(R.id.PreviewImage4, 25);
				viewIdIndex.put(R.id.preView4, 26);
				viewIdIndex.put(R.id.colorButtonBlue, 27);
				viewIdIndex.put(R.id.colorButtonBlack, 28);
				viewIdIndex.put(R.id.colorButtonYello, 29);
				viewIdIndex.put(R.id.colorButtonWhite, 30);
				viewIdIndex.put(R.id.colorButtonRed, 31);
				viewIdIndex.put(R.id.colorButtonGreen, 32);
				viewIdIndex.put(R.id.adContainerEmoji, 33);
				viewIdIndex.put(R.id.compose_view, 34);
				viewIdIndex.put(R.id.addButton, 35);
				viewIdIndex.put(R.id.save_in_database_button, 36);
				}

}
