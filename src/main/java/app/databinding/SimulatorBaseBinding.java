/*
 * Abstract base for the dice simulator screen. It stores 65 view references passed by a subclass
 * in public final fields and holds a DiceViewModel reference. The constructor only assigns
 * arguments in order. A subclass supplies executeBindings, and the model is set through
 * setDiceViewModel or the public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dice.DiceViewModel;


/**
 * Base for the simulator screen binding with the add button, 25 text views, 38 image views and the
 * root layout as fields, in constructor order.
 */
public abstract class SimulatorBaseBinding extends BindingBase {
	/**
	 * Apart from rootLayout, parameters follow plain string order of their names. That is why
	 * dice10Text to dice12Text precede dice1Text, since '0' sorts before 'T', and why diceImage1
	 * is followed by diceImage10 rather than diceImage2.
	 */
	public SimulatorBaseBinding (View view, ImageView addDiceButton, TextView dice10Text, TextView dice11Text, TextView dice12Text, TextView dice1Text, TextView dice2Text, TextView dice3Text, TextView dice4Text, TextView dice5Text, TextView dice6Text, TextView dice7Text, TextView dice8Text, TextView dice9Text, ImageView diceImage1, ImageView diceImage10, ImageView diceImage11, ImageView diceImage12, ImageView diceImage2, ImageView diceImage3, ImageView diceImage4, ImageView diceImage5, ImageView diceImage6, ImageView diceImage7, ImageView diceImage8, ImageView diceImage9, TextView emojiDice1, TextView emojiDice10, TextView emojiDice11, TextView emojiDice12, TextView emojiDice2, TextView emojiDice3, TextView emojiDice4, TextView emojiDice5, TextView emojiDice6, TextView emojiDice7, TextView emojiDice8, TextView emojiDice9, ConstraintLayout rootLayout, ImageView lock1, ImageView lock10, ImageView lock11, ImageView lock12, ImageView lock2, ImageView lock3, ImageView lock4, ImageView lock5, ImageView lock6, ImageView lock7, ImageView lock8, ImageView lock9, ImageView removeDiceButton, ImageView rollButton, TextView sumTextView, ImageView uriImageDie1, ImageView uriImageDie10, ImageView uriImageDie11, ImageView uriImageDie12, ImageView uriImageDie2, ImageView uriImageDie3, ImageView uriImageDie4, ImageView uriImageDie5, ImageView uriImageDie6, ImageView uriImageDie7, ImageView uriImageDie8, ImageView uriImageDie9) {
		// Passes 0 and null to ViewDataBinding like the other bindings; this class adds fields only.
		super(0, view, null);
		this.addDiceButton = addDiceButton;
		this.dice10Text = dice10Text;
		this.dice11Text = dice11Text;
		this.dice12Text = dice12Text;
		this.dice1Text = dice1Text;
		this.dice2Text = dice2Text;
		this.dice3Text = dice3Text;
		this.dice4Text = dice4Text;
		this.dice5Text = dice5Text;
		this.dice6Text = dice6Text;
		this.dice7Text = dice7Text;
		this.dice8Text = dice8Text;
		this.dice9Text = dice9Text;
		this.diceImage1 = diceImage1;
		this.diceImage10 = diceImage10;
		this.diceImage11 = diceImage11;
		this.diceImage12 = diceImage12;
		this.diceImage2 = diceImage2;
		this.diceImage3 = diceImage3;
		this.diceImage4 = diceImage4;
		this.diceImage5 = diceImage5;
		this.diceImage6 = diceImage6;
		this.diceImage7 = diceImage7;
		this.diceImage8 = diceImage8;
		this.diceImage9 = diceImage9;
		this.emojiDice1 = emojiDice1;
		this.emojiDice10 = emojiDice10;
		this.emojiDice11 = emojiDice11;
		this.emojiDice12 = emojiDice12;
		this.emojiDice2 = emojiDice2;
		this.emojiDice3 = emojiDice3;
		this.emojiDice4 = emojiDice4;
		this.emojiDice5 = emojiDice5;
		this.emojiDice6 = emojiDice6;
		this.emojiDice7 = emojiDice7;
		this.emojiDice8 = emojiDice8;
		this.emojiDice9 = emojiDice9;
		this.rootLayout = rootLayout;
		this.lock1 = lock1;
		this.lock10 = lock10;
		this.lock11 = lock11;
		this.lock12 = lock12;
		this.lock2 = lock2;
		this.lock3 = lock3;
		this.lock4 = lock4;
		this.lock5 = lock5;
		this.lock6 = lock6;
		this.lock7 = lock7;
		this.lock8 = lock8;
		this.lock9 = lock9;
		this.removeDiceButton = removeDiceButton;
		this.rollButton = rollButton;
		this.sumTextView = sumTextView;
		this.uriImageDie1 = uriImageDie1;
		this.uriImageDie10 = uriImageDie10;
		this.uriImageDie11 = uriImageDie11;
		this.uriImageDie12 = uriImageDie12;
		this.uriImageDie2 = uriImageDie2;
		this.uriImageDie3 = uriImageDie3;
		this.uriImageDie4 = uriImageDie4;
		this.uriImageDie5 = uriImageDie5;
		this.uriImageDie6 = uriImageDie6;
		this.uriImageDie7 = uriImageDie7;
		this.uriImageDie8 = uriImageDie8;
		this.uriImageDie9 = uriImageDie9;
	}
	
	/**
	 * Redeclared here as public abstract, widening its visibility; any concrete subclass must
	 * still implement it.
	 */
	public abstract void executeBindings();
	
	/**
	 * Equals the cleared dirty-flag value that the other bindings in this package set in
	 * executeBindings.
	 */
	public static final int DEFAULT_FLAGS = 0;

	/** The layout's one variable. */
	public DiceViewModel diceViewModel;

	/**
	 * Only assigns the field: it sets no dirty flags and does not call requestRebind.
	 * BindingBase.setVariable, which returns false for every id, does not call it.
	 */
	public void setDiceViewModel(DiceViewModel diceViewModel) {
		this.diceViewModel = diceViewModel;
	}
	
	/**
	 * The only ImageView placed before the text views, as the first argument after view.
	 */
	public final ImageView addDiceButton;
	
	/**
	 * dice10Text to dice9Text come before diceImage1 to diceImage9 in the constructor, then emojiDice1 to emojiDice9;
	 * callers must keep this order, as all parameters of one type can be swapped without a compile
	 * error.
	 */
	public final TextView dice10Text;
	
	public final TextView dice11Text;
	
	public final TextView dice12Text;
	
	public final TextView dice1Text;
	
	public final TextView dice2Text;
	
	public final TextView dice3Text;
	
	public final TextView dice4Text;
	
	public final TextView dice5Text;
	
	public final TextView dice6Text;
	
	public final TextView dice7Text;
	
	public final TextView dice8Text;
	
	public final TextView dice9Text;
	
	public final ImageView diceImage1;
	
	public final ImageView diceImage10;
	
	public final ImageView diceImage11;
	
	public final ImageView diceImage12;
	
	public final ImageView diceImage2;
	
	public final ImageView diceImage3;
	
	public final ImageView diceImage4;
	
	public final ImageView diceImage5;
	
	public final ImageView diceImage6;
	
	public final ImageView diceImage7;
	
	public final ImageView diceImage8;
	
	public final ImageView diceImage9;
	
	/**
	 * Emoji views are TextViews, not ImageViews, forming a second set of twelve numbered texts
	 * beside dice1Text to dice12Text.
	 */
	public final TextView emojiDice1;
	
	public final TextView emojiDice10;
	
	public final TextView emojiDice11;
	
	public final TextView emojiDice12;
	
	public final TextView emojiDice2;
	
	public final TextView emojiDice3;
	
	public final TextView emojiDice4;
	
	public final TextView emojiDice5;
	
	public final TextView emojiDice6;
	
	public final TextView emojiDice7;
	
	public final TextView emojiDice8;
	
	public final TextView emojiDice9;
	
	/**
	 * rootLayout sits between emojiDice9 and lock1 in the parameter list, not first.
	 */
	public final ConstraintLayout rootLayout;
	
	/**
	 * lock1 to lock12 use the same 1, 10, 11, 12, 2 ordering as the other numbered groups, so
	 * lock10 is the second lock argument, not the tenth.
	 */
	public final ImageView lock1;
	
	public final ImageView lock10;
	
	public final ImageView lock11;
	
	public final ImageView lock12;
	
	public final ImageView lock2;
	
	public final ImageView lock3;
	
	public final ImageView lock4;
	
	public final ImageView lock5;
	
	public final ImageView lock6;
	
	public final ImageView lock7;
	
	public final ImageView lock8;
	
	public final ImageView lock9;
	
	/**
	 * removeDiceButton and rollButton are both ImageViews, so passing them in swapped order
	 * compiles.
	 */
	public final ImageView removeDiceButton;
	
	public final ImageView rollButton;
	
	/**
	 * sumTextView falls between rollButton and uriImageDie1 in the parameter list, so image numbering runs
	 * across it.
	 */
	public final TextView sumTextView;
	
	/**
	 * A third set of twelve numbered ImageViews after diceImage and lock; matching number suffixes
	 * across sets are the only link this class gives between them.
	 */
	public final ImageView uriImageDie1;
	
	public final ImageView uriImageDie10;
	
	public final ImageView uriImageDie11;
	
	public final ImageView uriImageDie12;
	
	public final ImageView uriImageDie2;
	
	public final ImageView uriImageDie3;
	
	public final ImageView uriImageDie4;
	
	public final ImageView uriImageDie5;
	
	public final ImageView uriImageDie6;
	
	public final ImageView uriImageDie7;
	
	public final ImageView uriImageDie8;
	
	/**
	 * uriImageDie9 is the last parameter; a caller passing fewer views will not compile, but swapping
	 * two same-typed views will.
	 */
	public final ImageView uriImageDie9;
	
}
