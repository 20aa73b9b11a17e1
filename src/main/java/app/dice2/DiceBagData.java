/*
 * Holds one bag row, made of a fixed id and a mutable name and color. Equality, hashing and the
 * text form all cover all three fields.
 */
package app.dice2;

import util.EntityObjectMethods;
import kotlin.jvm.internal.Intrinsics;

public final class DiceBagData {
    public final long bagId;
    public String name;
    public String color;

    /**
     * The null checks run before any field is set, so a null name or color throws and no object
     * with missing text is built.
     */
    public DiceBagData(long bagId, String name, String color) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        this.bagId = bagId;
        this.name = name;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DiceBagData)) {
            return false;
        }
        // The ids are compared first, so bags with different ids are unequal even when their names
        // and colors match.
        if(this.bagId != ((DiceBagData)other).bagId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((DiceBagData)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.color, ((DiceBagData)other).color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long bagIdBits = this.bagId;
        // The id's upper and lower 32 bits are XOR-folded into an int, so bagId 1 gives 1, and 1 ×
        // 31 = 31 seeds the name step. The color hash is added last. Because name and color can
        // change, the hash of a bag held in a hash set changes whenever either is reassigned.
        int hash = EntityObjectMethods.hashStep(this.name, ((int)(bagIdBits ^ bagIdBits >>> 0x20)) * 0x1F, 0x1F);
        return this.color.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DiceBagData(bagId=");
        builder.append(this.bagId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", color=");
        // The closing parenthesis goes to appendAndBuild together with the color, which finishes
        // the text.
        return EntityObjectMethods.appendAndBuild(builder, this.color, ')');
    }
}
