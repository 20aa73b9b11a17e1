/*
 * Navigation directions from the dice roll screen to the die editor, carrying a die ID, an edit
 * flag and a bag ID in a map that callers fill before navigating. getArguments copies the map into
 * a Bundle and puts in defaults for keys never set. equals compares the same three keys, while
 * hashCode and toString read them through the getters, which unbox directly and so need every key
 * present.
 */
package app.dice;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pelvalix.dice_simulator_baw.R;

import java.util.HashMap;
import java.util.Objects;

public final class DiceRollToDiceEditorAction
        implements NavDirections {
    /**
     * Expected keys are "dieID" (Long), "editDie" (Boolean) and "bagID" (Long); the map is raw, so
     * a value of another type is only caught as a ClassCastException when it is read.
     */
    public final HashMap arguments = new HashMap<>();

    public final long getBagID() {
        return (Long) this.arguments.get("bagID");
    }

    public final long getDieID() {
        return (Long) this.arguments.get("dieID");
    }

    public final boolean getEditDie() {
        return (Boolean) this.arguments.get("editDie");
    }

    @Override
    public final Bundle getArguments() {
        // Each missing key is written as 0, false or 0, so the destination always receives all
        // three arguments even when the caller set none.
        Bundle bundle = new Bundle();
        HashMap collection = this.arguments;
        if (collection.containsKey("dieID")) {
            long object = (Long) collection.get("dieID");
            bundle.putLong("dieID", object);
        } else {
            bundle.putLong("dieID", 0L);
        }
        if (collection.containsKey("editDie")) {
            bundle.putBoolean("editDie", (Boolean) collection.get("editDie"));
        } else {
            bundle.putBoolean("editDie", false);
        }
        if (collection.containsKey("bagID")) {
            bundle.putLong("bagID", (Long) collection.get("bagID"));
        } else {
            bundle.putLong("bagID", 0L);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same action ID is mixed into hashCode and printed by toString.
        return R.id.action_diceRollFragment_to_diceEditorFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class is required rather than instanceof, so this and the n-sided editor
        // action never compare equal even with identical arguments.
        if (object != null && object.getClass() == DiceRollToDiceEditorAction.class) {
            DiceRollToDiceEditorAction other = (DiceRollToDiceEditorAction) object;
            HashMap arguments = this.arguments;
            HashMap collection = other.arguments;
            // Presence is checked apart from the value because get returns null both for an absent
            // key and for a key mapped to null.
            if (arguments.containsKey("dieID") != collection.containsKey("dieID")) {
                return false;
            }
            if (!Objects.equals(arguments.get("dieID"), collection.get("dieID"))) {
                return false;
            }
            if (arguments.containsKey("editDie") != collection.containsKey("editDie")) {
                return false;
            }
            if (!Objects.equals(arguments.get("editDie"), collection.get("editDie"))) {
                return false;
            }
            if (arguments.containsKey("bagID") != collection.containsKey("bagID")) {
                return false;
            }
            return Objects.equals(arguments.get("bagID"), collection.get("bagID"));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded as its high 32 bits XOR its low 32 bits, the flag counts as 1 or 0,
        // and each step multiplies by 31. Example: dieID 5, editDie true, bagID 2 gives n = 36*31
        // = 1116, n3 = 1117*31 = 34627, then 34629*31 = 1073499 plus the action ID.
        int n = ((int) (this.getDieID() ^ this.getDieID() >>> 32) + 31) * 31;
        int n3 = ((this.getEditDie() ? 1 : 0) + n) * 31;
        long bagID = this.getBagID();
        return (n3 + (int) (this.getBagID() >>> 32 ^ bagID)) * 31 + R.id.action_diceRollFragment_to_diceEditorFragment;
    }

    @Override
    public final String toString() {
        return "ActionDiceRollFragmentToDiceEditorFragment(actionId=" + R.id.action_diceRollFragment_to_diceEditorFragment
                + "){dieID=" + this.getDieID() + ", editDie=" + this.getEditDie() + ", bagID=" + this.getBagID() + "}";
    }
}
