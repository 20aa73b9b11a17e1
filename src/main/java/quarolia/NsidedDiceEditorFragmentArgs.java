/*
 * Navigation arguments for the die editor, kept in a map under the keys dieID, editDie and bagID.
 * fromBundle fills all three, using defaults for keys the bundle lacks, and the typed getters,
 * equals, hashCode and toString all read back from that map.
 */
package quarolia;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class NsidedDiceEditorFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    /**
     * Every key ends up present: missing dieID and bagID become 0 and missing editDie becomes
     * false, so a bundle with only dieID 7 gives dieID 7, editDie false, bagID 0.
     */
    public static NsidedDiceEditorFragmentArgs fromBundle(Bundle bundle) {
        NsidedDiceEditorFragmentArgs args = new NsidedDiceEditorFragmentArgs();
        bundle.setClassLoader(NsidedDiceEditorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dieID")) {
            args.values.put("dieID", bundle.getLong("dieID"));
        } else {
            args.values.put("dieID", Long.valueOf(0L));
        }

        if (bundle.containsKey("editDie")) {
            args.values.put("editDie", bundle.getBoolean("editDie"));
        } else {
            args.values.put("editDie", Boolean.FALSE);
        }

        if (bundle.containsKey("bagID")) {
            args.values.put("bagID", bundle.getLong("bagID"));
        } else {
            args.values.put("bagID", Long.valueOf(0L));
        }

        return args;
    }

    /**
     * Each getter unboxes the stored value, so calling it on an instance whose map lacks the key
     * throws a NullPointerException; instances from fromBundle always have all three keys.
     */
    public long getBagID() {
        return ((Long) this.values.get("bagID")).longValue();
    }

    public long getDieID() {
        return ((Long) this.values.get("dieID")).longValue();
    }

    public boolean getEditDie() {
        return ((Boolean) this.values.get("editDie")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && NsidedDiceEditorFragmentArgs.class == object.getClass()) {
            NsidedDiceEditorFragmentArgs other = (NsidedDiceEditorFragmentArgs) object;
            if (this.values.containsKey("dieID") != other.values.containsKey("dieID")) {
                return false;
            } else if (this.getDieID() != other.getDieID()) {
                return false;
            } else if (this.values.containsKey("editDie") != other.values.containsKey("editDie")) {
                return false;
            } else if (this.getEditDie() != other.getEditDie()) {
                return false;
            } else if (this.values.containsKey("bagID") != other.values.containsKey("bagID")) {
                return false;
            } else {
                return this.getBagID() == other.getBagID();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The long ids are folded as x ^ (x >>> 32); for dieID 5, editDie true, bagID 2 this gives
        // (5 + 31) * 31 = 1116, then (1 + 1116) * 31 + 2 = 34629.
        int result = ((int) (this.getDieID() ^ this.getDieID() >>> 32) + 31) * 31;
        return ((this.getEditDie() ? 1 : 0) + result) * 31 + (int) (this.getBagID() ^ this.getBagID() >>> 32);
    }

    @Override
    public String toString() {
        // For the same values the result reads NsidedDiceEditorFragmentArgs{dieID=5, editDie=true,
        // bagID=2}.
        StringBuilder builder = new StringBuilder();
        builder.append("NsidedDiceEditorFragmentArgs{dieID=");
        builder.append(this.getDieID());
        builder.append(", editDie=");
        builder.append(this.getEditDie());
        builder.append(", bagID=");
        builder.append(this.getBagID());
        builder.append("}");
        return builder.toString();
    }
}
