package ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.dice.DiceIcon;
import app.dice2.DiceData;

import kotlin.jvm.internal.Intrinsics;

/**
 * The binding adapters of the dice list items: a die's picture and text, by its sides and colour.
 */
public final class DieBindingAdapters {
    private DieBindingAdapters() {
    }

    /** The picture style of a colour name, as DieRollResult and ColorMenuListener number them. */
    public static int parseColor(String color) {
        // The match is exact and case-sensitive, so "White" or any unknown name gives 6; a null
        // colour throws NullPointerException.
        return color.equals("white") ? 3
                : color.equals("yellow") ? 4
                : color.equals("green") ? 5
                : color.equals("red") ? 7
                : color.equals("black") ? 11
                : 6;
    }

    public static void checkDiceData(DiceData diceData) {
        // Throws NullPointerException when diceData is null.
        Intrinsics.checkNotNull(diceData);
    }

    public static int d4Drawable(int style) {
        // Only the side count and style vary between these helpers; the other DiceIcon arguments
        // are fixed.
        return new DiceIcon(4, style, 1, 1, "default").drawableRes;
    }

    public static int d8Drawable(int style) {
        return new DiceIcon(8, style, 1, 1, "default").drawableRes;
    }

    public static int d10Drawable(int style) {
        return new DiceIcon(10, style, 1, 1, "default").drawableRes;
    }

    public static int d12Drawable(int style) {
        return new DiceIcon(12, style, 1, 1, "default").drawableRes;
    }

    public static int d20Drawable(int style) {
        return new DiceIcon(20, style, 1, 1, "default").drawableRes;
    }

    public static int defaultDieDrawable(int style) {
        return DiceIcon.defaultDrawableFor(style);
    }

    /** The die's blank face in its colour; no die, no picture. */
    public static void bindDieImage(ImageView view, DiceData diceData) {
        if (diceData == null) {
            view.setImageDrawable(null);
            return;
        }
        int style = parseColor(diceData.color);
        int sides = diceData.numberOfSides;
        // Only 4, 8, 10, 12 and 20 sides have their own pictures; any other count, for example 6,
        // uses the default picture.
        view.setImageResource(sides == 4 ? d4Drawable(style) : sides == 8 ? d8Drawable(style)
                : sides == 10 ? d10Drawable(style) : sides == 12 ? d12Drawable(style)
                : sides == 20 ? d20Drawable(style) : defaultDieDrawable(style));
    }

    /** The die's name; no die, no text. */
    public static void bindDieText(TextView view, DiceData diceData) {
        view.setText(diceData == null ? "" : diceData.name);
    }

    /** The plain die picture of a preview. */
    public static void bindImage(ImageView view) {
        // Style 10 is not among the values parseColor returns, so previews never take a die's
        // colour.
        view.setImageResource(defaultDieDrawable(10));
    }
}
