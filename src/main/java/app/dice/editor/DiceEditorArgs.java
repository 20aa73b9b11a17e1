package app.dice.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The argument stored if the user open the dice editor menu.
 * There the user can decide if he wants to open an empty sheet to create a new personal die or change an existing die.
 * @param editDie false means no existing die got edited, true means an existing got edited
 * @param dieID Just the die Id if the user wants to edit an existing die
 * @param bagID the bag id of the bag the die belongs to so it can be put back under the right bag.
 */

public final class DiceEditorArgs implements NavArgs {
    /**
     * Holds dieID, editDie and bagID under those keys; every getter unboxes, so each key must be
     * present, which fromBundle ensures.
     */
    public final java.util.HashMap values = new java.util.HashMap();
    public DiceEditorArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static app.dice.editor.DiceEditorArgs fromBundle(@NonNull android.os.Bundle bundle) {
        app.dice.editor.DiceEditorArgs __result = new app.dice.editor.DiceEditorArgs();
        // Setting the class loader before reading avoids unmarshalling problems with bundle
        // contents.
        bundle.setClassLoader(app.dice.editor.DiceEditorArgs.class.getClassLoader());
        if (bundle.containsKey("dieID")) {
            long _value;
            _value = bundle.getLong("dieID");
            __result.values.put("dieID", _value);
        } else {
            __result.values.put("dieID", Long.valueOf(0L));
        }
        if (bundle.containsKey("editDie")) {
            boolean _value;
            _value = bundle.getBoolean("editDie");
            __result.values.put("editDie", _value);
        } else {
            __result.values.put("editDie", false);
        }
        if (bundle.containsKey("bagID")) {
            long _value;
            _value = bundle.getLong("bagID");
            __result.values.put("bagID", _value);
        } else {
            __result.values.put("bagID", Long.valueOf(0L));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getDieID() {
        return (long) values.get("dieID");
    }

    @SuppressWarnings("unchecked")
    public boolean getEditDie() {
        return (boolean) values.get("editDie");
    }

    @SuppressWarnings("unchecked")
    public long getBagID() {
        return (long) values.get("bagID");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.dice.editor.DiceEditorArgs that = (app.dice.editor.DiceEditorArgs) object;
        // Equality needs the same key set and the same values; with fromBundle all three keys are
        // always present.
        if (values.containsKey("dieID") != that.values.containsKey("dieID")) {
            return false;
        }
        if (getDieID() != that.getDieID()) {
            return false;
        }
        if (values.containsKey("editDie") != that.values.containsKey("editDie")) {
            return false;
        }
        if (getEditDie() != that.getEditDie()) {
            return false;
        }
        if (values.containsKey("bagID") != that.values.containsKey("bagID")) {
            return false;
        }
        if (getBagID() != that.getBagID()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Long values are folded to int by XOR of their high and low halves, as Long.hashCode
        // does; for example 2^32+1 gives 0.
        result = 31 * result + (int)(getDieID() ^ (getDieID() >>> 32));
        result = 31 * result + (getEditDie() ? 1 : 0);
        result = 31 * result + (int)(getBagID() ^ (getBagID() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The printed name "DiceEditorFragmentArgs" differs from this class's name.
        return "DiceEditorFragmentArgs{"
            + "dieID=" + getDieID()
            + ", editDie=" + getEditDie()
            + ", bagID=" + getBagID()
            + "}";
    }

}
