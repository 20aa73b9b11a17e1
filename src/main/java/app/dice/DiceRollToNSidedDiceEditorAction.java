/*
 * Navigation directions from the dice roll screen to the n-sided die editor, holding dieID,
 * editDie and bagID in a caller-filled map. getArguments builds the Bundle the destination reads,
 * with defaults for unset keys. Apart from the action ID and the toString label, the code matches
 * the plain die editor action, so changes to one usually belong in both.
 */
package app.dice;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pelvalix.dice_simulator_baw.R;

import java.util.HashMap;
import java.util.Objects;

public final class DiceRollToNSidedDiceEditorAction
        implements NavDirections {
    /**
     * Values must be Long for "dieID" and "bagID" and Boolean for "editDie"; the getters and
     * getArguments cast to those types.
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
        // An unset key becomes 0L or false here, whereas the getters throw NullPointerException
        // for it.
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
        // This ID selects the n-sided editor route and also feeds hashCode and toString.
        return R.id.action_diceRollFragment_to_nSidedDiceEditorFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only an object of exactly this class can be equal, which keeps it apart from the die
        // editor action.
        if (object != null && object.getClass() == DiceRollToNSidedDiceEditorAction.class) {
            DiceRollToNSidedDiceEditorAction other = (DiceRollToNSidedDiceEditorAction) object;
            HashMap arguments = this.arguments;
            HashMap collection = other.arguments;
            // containsKey tells an absent key from one stored as null, since get gives null for
            // both.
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
        // The hash is built like a data class hash with factor 31. For dieID 1, editDie false,
        // bagID 0: n = 32*31 = 992, n3 = 992*31 = 30752, then 30752*31 = 953312 plus the action
        // ID.
        int n = ((int) (this.getDieID() ^ this.getDieID() >>> 32) + 31) * 31;
        int n3 = ((this.getEditDie() ? 1 : 0) + n) * 31;
        long bagID = this.getBagID();
        return (n3 + (int) (this.getBagID() >>> 32 ^ bagID)) * 31 + R.id.action_diceRollFragment_to_nSidedDiceEditorFragment;
    }

    @Override
    public final String toString() {
        return "ActionDiceRollFragmentToNSidedDiceEditorFragment(actionId=" + R.id.action_diceRollFragment_to_nSidedDiceEditorFragment
                + "){dieID=" + this.getDieID() + ", editDie=" + this.getEditDie() + ", bagID=" + this.getBagID() + "}";
    }
}
