/*
 * Builds, once per rolled die, every value the roll screen needs from a stored DiceData, a
 * position and an image variant. A DiceIcon built from the die's sides, variant, minimum, step and
 * type supplies both the drawable and the index that every later field depends on. The type, which
 * falls back to default when null, then decides which of emoji text and image, color name, value
 * text, numeric value and label are filled; the rest stay empty, null or equal to the index.
 */
package app.dice;

import android.util.Log;

import com.pelvalix.dice_simulator_baw.R;

import app.dice2.DiceData;
import app.mainui.ResourceStrings;

/**
 * Immutable display values of one rolled die.
 */
public final class DieRollResult {

    /**
     * Position of the die, copied as passed; nothing else in this class uses it.
     */
    public final int index;
    public final int rolledValue;
    public final int imageRes;
    public final int numericValue;
    public final String emojiText;
    public final String colorName;
    public final String rolledValueText;
    public final String label;
    public final String mode;
    public final android.net.Uri imageUri;

    public DieRollResult(DiceData loadedDie, int index, int imageVariant) {
        this.index = index;

        int sidesLocal = loadedDie.numberOfSides;
        String colorLocal = loadedDie.color;

        int baseImageVariant = imageVariant;
        // variants 1 and 2 are kept, any other variant follows the die's color
        if (baseImageVariant != 1 && baseImageVariant != 2) {
            // For example, imageVariant 0 with color red gives 7, while blue or any color not
            // listed falls through to 6.
            baseImageVariant = colorLocal.equals("white") ? 3
                    : colorLocal.equals("yellow") ? 4
                    : colorLocal.equals("green") ? 5
                    : colorLocal.equals("red") ? 7
                    : colorLocal.equals("black") ? 11
                    : 6;
        }
        String type = loadedDie.type;
        if (type == null) {
            type = "default";
        }

        DiceIcon diceIcon = new DiceIcon(sidesLocal, baseImageVariant, loadedDie.minValue, loadedDie.Step, type);
        // From here on, rolledValue is the DiceIcon's index, and every switch below branches on it
        // rather than on numberOfSides.
        this.rolledValue = diceIcon.index;
        this.imageRes = diceIcon.drawableRes;
        this.mode = type;

        // The index picks side1 to side6. An index outside 1 to 6, or a null side text, gives an
        // empty string.
        if (mode.equals("emoji")) {
            switch (rolledValue) {
                case 1: this.emojiText = loadedDie.side1 != null ? loadedDie.side1 : ""; break;
                case 2: this.emojiText = loadedDie.side2 != null ? loadedDie.side2 : ""; break;
                case 3: this.emojiText = loadedDie.side3 != null ? loadedDie.side3 : ""; break;
                case 4: this.emojiText = loadedDie.side4 != null ? loadedDie.side4 : ""; break;
                case 5: this.emojiText = loadedDie.side5 != null ? loadedDie.side5 : ""; break;
                case 6: this.emojiText = loadedDie.side6 != null ? loadedDie.side6 : ""; break;
                default: this.emojiText = ""; break;
            }
        } else {
            this.emojiText = "";
        }

        android.net.Uri imageUriLocal = null;
        if (mode.equals("emoji")) {
            switch (rolledValue) {
                // A side URI stored as nullValue leaves imageUri null for that side.
                case 1: if (!"nullValue".equals(loadedDie.uriSide1)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide1); break;
                case 2: if (!"nullValue".equals(loadedDie.uriSide2)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide2); break;
                case 3: if (!"nullValue".equals(loadedDie.uriSide3)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide3); break;
                case 4: if (!"nullValue".equals(loadedDie.uriSide4)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide4); break;
                case 5: if (!"nullValue".equals(loadedDie.uriSide5)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide5); break;
                case 6: if (!"nullValue".equals(loadedDie.uriSide6)) imageUriLocal = android.net.Uri.parse(loadedDie.uriSide6); break;
                default: break;
            }
        }
        this.imageUri = imageUriLocal;

        String colorNameLocal = "";
        // Colored dice map indexes 1 to 6 to six color names through ResourceStrings. Any other
        // index leaves the name empty.
        if (mode.equals("colored")) {
            switch (rolledValue) {
                case 1: colorNameLocal = ResourceStrings.getString(R.string.red); break;
                case 2: colorNameLocal = ResourceStrings.getString(R.string.yello); break;
                case 3: colorNameLocal = ResourceStrings.getString(R.string.blue); break;
                case 4: colorNameLocal = ResourceStrings.getString(R.string.orange); break;
                case 5: colorNameLocal = ResourceStrings.getString(R.string.purple); break;
                case 6: colorNameLocal = ResourceStrings.getString(R.string.green); break;
            }
        }
        this.colorName = colorNameLocal;

        String rolledValueTextLocal = "";
        // The rolled value is shown for a plain die unless it is a standard die with six sides,
        // minimum 1 and step 1. For example, a twenty-sided default die shows its index as text.
        if ((sidesLocal != 6
                || loadedDie.minValue != 1
                || loadedDie.Step != 1)
                && !mode.equals("colored")
                && !mode.equals("emoji")) {
            rolledValueTextLocal = String.valueOf(rolledValue);
        }
        this.rolledValueText = rolledValueTextLocal;

        int numericValueLocal = rolledValue;
        if (mode.equals("colored")) {
            numericValueLocal = 0;
        } else if (mode.equals("emoji")) {
            try {
                // For example, emoji text 7 gives 7, while empty text, text with non-digit
                // characters or a number beyond int range falls back to 0.
                numericValueLocal = Integer.parseInt(emojiText);
            } catch (Exception e) {
                Log.v("FirstFragment", "emoji dice was no number or too large number", e);
                numericValueLocal = 0;
            }
        }
        this.numericValue = numericValueLocal;

        String label;
        if (mode.equals("colored")) {
            label = String.valueOf(colorName);
        } else if (mode.equals("emoji")) {
            label = this.emojiText;
        } else {
            // Plain dice are labelled with the index even when rolledValueText is empty, so a
            // standard six-sided die still has a text label.
            label = String.valueOf(rolledValue);
        }
        this.label = label;

    }
}
