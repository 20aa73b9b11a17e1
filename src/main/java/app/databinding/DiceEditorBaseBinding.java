/*
 * Abstract holder for dice-editor views that a subclass looks up and passes in: three preview
 * image and caption pairs, a preview cube image, six side images and six editable side texts, plus
 * the add button, a ComposeView and the root FrameLayout. The constructor only copies arguments
 * into public final fields, so each field's value depends entirely on the caller's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;


public abstract class DiceEditorBaseBinding extends BindingBase {
	/**
	 * Parameters of one type, such as the ImageViews, can be swapped with no compile error;
	 * DiceEditorBinding passes slot 21 for previewImage1, 23 for previewImage2 and 25 for
	 * PreviewImage4.
	 */
	public DiceEditorBaseBinding (View view, ImageView previewImage1, ImageView previewImage2, ImageView PreviewImage4, Button addButton, ComposeView composeView, ImageView d6sharpside1, ImageView d6sharpside2, ImageView d6sharpside3, ImageView d6sharpside4, ImageView d6sharpside5, ImageView d6sharpside6, FrameLayout layout, ImageView imageSide1, ImageView imageSide2, ImageView imageSide3, ImageView imageSide4, ImageView imageSide5, ImageView imageSide6, TextView preView1, TextView preView2, TextView preView4, ImageView cube, EditText side1text, EditText side2text, EditText side3text, EditText side4text, EditText side5text, EditText side6text) {
		super(0, view, null);
		this.previewImage1 = previewImage1;
		this.previewImage2 = previewImage2;
		// The capitalised parameter PreviewImage4 lands in the lower-case field previewImage4.
		this.previewImage4 = PreviewImage4;
		this.addButton = addButton;
		this.composeView = composeView;
		// layout receives slot 0, the root FrameLayout, from the subclass.
		this.layout = layout;
		this.imageSide1 = imageSide1;
		this.imageSide2 = imageSide2;
		this.imageSide3 = imageSide3;
		this.imageSide4 = imageSide4;
		this.imageSide5 = imageSide5;
		this.imageSide6 = imageSide6;
		this.preView1 = preView1;
		this.preView2 = preView2;
		this.preView4 = preView4;
		// The parameter named cube is stored as previewCube; the subclass passes the preview_Cube
		// slot (20) here.
		this.previewCube = cube;
		// side1text to side6text arrive from slots 14 to 19 in the subclass, in the same numeric
		// order.
		this.side1Text = side1text;
		this.side2Text = side2text;
		this.side3Text = side3text;
		this.side4Text = side4text;
		this.side5Text = side5text;
		this.side6Text = side6text;
	}
	
	public final ImageView previewImage1;
	
	public final ImageView previewImage2;
	
	public final ImageView previewImage4;
	
	public final Button addButton;
	
	public final ComposeView composeView;
	
	public final FrameLayout layout;
	
	public final ImageView imageSide1;
	
	public final ImageView imageSide2;
	
	public final ImageView imageSide3;
	
	public final ImageView imageSide4;
	
	public final ImageView imageSide5;
	
	public final ImageView imageSide6;
	
	public final TextView preView1;
	
	public final TextView preView2;
	
	public final TextView preView4;
	
	public final ImageView previewCube;
	
	public final EditText side1Text;
	
	public final EditText side2Text;
	
	public final EditText side3Text;
	
	public final EditText side4Text;
	
	public final EditText side5Text;
	
	public final EditText side6Text;
	
}
