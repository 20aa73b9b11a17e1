package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dice.DiceViewModel;


/**
 * Base for the simulator screen binding with a header image, 25 text views, 38 image views and the
 * root layout as fields, in constructor order.
 */
public abstract class SimulatorBaseBinding extends BindingBase {
	public SimulatorBaseBinding (View view, ImageView headerImage, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView text12, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ImageView image8, ImageView image9, ImageView image10, ImageView image11, ImageView image12, TextView text13, TextView text14, TextView text15, TextView text16, TextView text17, TextView text18, TextView text19, TextView text20, TextView text21, TextView text22, TextView text23, TextView text24, ConstraintLayout rootLayout, ImageView image13, ImageView image14, ImageView image15, ImageView image16, ImageView image17, ImageView image18, ImageView image19, ImageView image20, ImageView image21, ImageView image22, ImageView image23, ImageView image24, ImageView image25, ImageView image26, TextView text25, ImageView image27, ImageView image28, ImageView image29, ImageView image30, ImageView image31, ImageView image32, ImageView image33, ImageView image34, ImageView image35, ImageView image36, ImageView image37, ImageView image38) {
		// Passes 0 and null to f_2 like the other bindings; this class adds fields only.
		super(0, view, null);
		this.headerImage = headerImage;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
		this.text8 = text8;
		this.text9 = text9;
		this.text10 = text10;
		this.text11 = text11;
		this.text12 = text12;
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
		this.image5 = image5;
		this.image6 = image6;
		this.image7 = image7;
		this.image8 = image8;
		this.image9 = image9;
		this.image10 = image10;
		this.image11 = image11;
		this.image12 = image12;
		this.text13 = text13;
		this.text14 = text14;
		this.text15 = text15;
		this.text16 = text16;
		this.text17 = text17;
		this.text18 = text18;
		this.text19 = text19;
		this.text20 = text20;
		this.text21 = text21;
		this.text22 = text22;
		this.text23 = text23;
		this.text24 = text24;
		this.rootLayout = rootLayout;
		this.image13 = image13;
		this.image14 = image14;
		this.image15 = image15;
		this.image16 = image16;
		this.image17 = image17;
		this.image18 = image18;
		this.image19 = image19;
		this.image20 = image20;
		this.image21 = image21;
		this.image22 = image22;
		this.image23 = image23;
		this.image24 = image24;
		this.removeDiceButton = image25;
		this.rollButton = image26;
		this.text25 = text25;
		this.image27 = image27;
		this.image28 = image28;
		this.image29 = image29;
		this.image30 = image30;
		this.image31 = image31;
		this.image32 = image32;
		this.image33 = image33;
		this.image34 = image34;
		this.image35 = image35;
		this.image36 = image36;
		this.image37 = image37;
		this.image38 = image38;
	}
	
	/**
	 * Unlike the other bases, subclasses must implement executeBindings.
	 */
	public abstract void executeBindings();
	
	public static final int DEFAULT_FLAGS = 0;

	/** The layout's one variable. */
	public DiceViewModel diceViewModel;

	public void setDiceViewModel(DiceViewModel diceViewModel) {
		this.diceViewModel = diceViewModel;
	}
	
	public final ImageView headerImage;
	
	/**
	 * text1 to text12 come before image1 to image12 in the constructor, then text13 to text24;
	 * callers must keep this order, as all parameters of one type can be swapped without a compile
	 * error.
	 */
	public final TextView text1;
	
	public final TextView text2;
	
	public final TextView text3;
	
	public final TextView text4;
	
	public final TextView text5;
	
	public final TextView text6;
	
	public final TextView text7;
	
	public final TextView text8;
	
	public final TextView text9;
	
	public final TextView text10;
	
	public final TextView text11;
	
	public final TextView text12;
	
	public final ImageView image1;
	
	public final ImageView image2;
	
	public final ImageView image3;
	
	public final ImageView image4;
	
	public final ImageView image5;
	
	public final ImageView image6;
	
	public final ImageView image7;
	
	public final ImageView image8;
	
	public final ImageView image9;
	
	public final ImageView image10;
	
	public final ImageView image11;
	
	public final ImageView image12;
	
	public final TextView text13;
	
	public final TextView text14;
	
	public final TextView text15;
	
	public final TextView text16;
	
	public final TextView text17;
	
	public final TextView text18;
	
	public final TextView text19;
	
	public final TextView text20;
	
	public final TextView text21;
	
	public final TextView text22;
	
	public final TextView text23;
	
	public final TextView text24;
	
	/**
	 * rootLayout sits between text24 and image13 in the parameter list, not first.
	 */
	public final ConstraintLayout rootLayout;
	
	public final ImageView image13;
	
	public final ImageView image14;
	
	public final ImageView image15;
	
	public final ImageView image16;
	
	public final ImageView image17;
	
	public final ImageView image18;
	
	public final ImageView image19;
	
	public final ImageView image20;
	
	public final ImageView image21;
	
	public final ImageView image22;
	
	public final ImageView image23;
	
	public final ImageView image24;
	
	public final ImageView removeDiceButton;
	
	public final ImageView rollButton;
	
	/**
	 * text25 falls between image26 and image27 in the parameter list, so image numbering runs
	 * across it.
	 */
	public final TextView text25;
	
	public final ImageView image27;
	
	public final ImageView image28;
	
	public final ImageView image29;
	
	public final ImageView image30;
	
	public final ImageView image31;
	
	public final ImageView image32;
	
	public final ImageView image33;
	
	public final ImageView image34;
	
	public final ImageView image35;
	
	public final ImageView image36;
	
	public final ImageView image37;
	
	/**
	 * image38 is the last parameter; a caller passing fewer views will not compile, but swapping
	 * two same-typed views will.
	 */
	public final ImageView image38;
	
}
