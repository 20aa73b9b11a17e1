/*
 * Represents one die row. It holds the row id, the id of the bag the die sits in, a name, a color,
 * six face texts, six face URI texts, a position, a side count, a type and two integer bounds. The
 * full constructor and every setter shown reject null strings. equals, hashCode and toString go
 * through every field in declaration order. The no-argument constructor fills in a six-sided die
 * with id 0 and bag id 0. The insert adapter sends such a zero id to the database as NULL.
 */
package app.dice2;

import util.EntityObjectMethods;
import kotlin.jvm.internal.Intrinsics;

public final class DiceData {
    /**
     * This is final, so an instance keeps its row key for life. The update adapter binds it both
     * in SET and in WHERE, so an update can never move a row to another id.
     */
    public final long dieId;
    /**
     * This is stored in the insideBagID column. Delete kinds 3 and default pick out dice whose
     * value here is 0, and kind 4 picks out dice matching a bound value.
     */
    public long insideBagId;
    public String name;
    public String color;
    public String side1;
    public String side2;
    public String side3;
    public String side4;
    public String side5;
    public String side6;
    /**
     * This is written to and read from the positionID column.
     */
    public int positionId;
    /**
     * The no-argument constructor sets this to 6.
     */
    public int numberOfSides;
    public String type;

    /**
     * The no-argument constructor sets this to 1, and it sets Step to 1 as well.
     */
    public int minValue;
    // Stored in the maxValue column.
    public int Step;
    /**
     * The six URI fields default to the literal text nullValue rather than null, because the
     * adapters bind them with bindString and the constructor rejects null.
     */
    public String uriSide1;
    public String uriSide2;
    public String uriSide3;
    public String uriSide4;
    public String uriSide5;
    public String uriSide6;

    /**
     * For example, this yields dieId 0, bag 0, name "new die", color "white", faces "1" to "6",
     * positionId 0, numberOfSides 6, type "default", minValue 1, Step 1, and every URI set to
     * nullValue.
     */
    public DiceData() {
        this(0L, 0L, "new die", "white", "1", "2", "3", "4", "5", "6", 0, 6, "default", 1, 1, "nullValue", "nullValue", "nullValue", "nullValue", "nullValue", "nullValue");
    }
    /**
     * The null check throws before the assignment, so a null never replaces the current color. The
     * same holds for every setter below.
     */
    public final void setColor(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.color = value;
    }

    public final void setSide1(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side1 = value;
    }

    public final void setSide2(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side2 = value;
    }

    public final void setSide3(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side3 = value;
    }

    public final void setSide4(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side4 = value;
    }
    /**
     * Numbers are compared with != and strings with areEqual, in field order, and the method
     * returns at the first mismatch. Two dice with the same dieId but different face text are
     * therefore unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this == other) {
            return result;
        }
        if(!(other instanceof DiceData)) {
            return false;
        }
        // The ids are compared before any text, so dice from different rows differ here without
        // any string comparison.
        if(this.dieId != ((DiceData)other).dieId) {
            return false;
        }
        if(this.insideBagId != ((DiceData)other).insideBagId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((DiceData)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.color, ((DiceData)other).color)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side1, ((DiceData)other).side1)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side2, ((DiceData)other).side2)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side3, ((DiceData)other).side3)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side4, ((DiceData)other).side4)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side5, ((DiceData)other).side5)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.side6, ((DiceData)other).side6)) {
            return false;
        }
        if(this.positionId != ((DiceData)other).positionId) {
            return false;
        }
        if(this.numberOfSides != ((DiceData)other).numberOfSides) {
            return false;
        }
        if(!Intrinsics.areEqual(this.type, ((DiceData)other).type)) {
            return false;
        }
        if(this.minValue != ((DiceData)other).minValue) {
            return false;
        }
        if(this.Step != ((DiceData)other).Step) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide1, ((DiceData)other).uriSide1)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide2, ((DiceData)other).uriSide2)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide3, ((DiceData)other).uriSide3)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide4, ((DiceData)other).uriSide4)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide5, ((DiceData)other).uriSide5)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uriSide6, ((DiceData)other).uriSide6)) {
            return false;
        }
        return result;
    }

    /**
     * This has the same non-null rule as the other setters. The new text is kept only in this
     * object until an update adapter writes it.
     */
    public final void setSide5(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side5 = value;
    }
    public final void setSide6(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.side6 = value;
    }
    /**
     * The type field is included in equals and hashCode, so changing it alters both.
     */
    public final void setType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.type = value;
    }
    @Override
    public final int hashCode() {
        // Each long id is folded as (int)(x ^ x >>> 32). For example, dieId 1 and insideBagId 0
        // give (1 × 31 + 0) × 31 = 961, which seeds the name step.
        long dieIdBits = this.dieId;
        long bagIdBits = this.insideBagId;
        int hash = EntityObjectMethods.hashStep(this.name, (((int)(dieIdBits ^ dieIdBits >>> 0x20)) * 0x1F + ((int)(bagIdBits ^ bagIdBits >>> 0x20))) * 0x1F, 0x1F);
        hash = EntityObjectMethods.hashStep(this.color, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.side1, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.side2, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.side3, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.side4, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.side5, hash, 0x1F);
        // positionId and numberOfSides are mixed in with a multiply-by-31 step after each, so
        // swapping their values changes the hash.
        hash = ((EntityObjectMethods.hashStep(this.side6, hash, 0x1F) + this.positionId) * 0x1F + this.numberOfSides) * 0x1F;
        // minValue and Step are mixed in the same way, right after the type text.
        hash = ((EntityObjectMethods.hashStep(this.type, hash, 0x1F) + this.minValue) * 0x1F + this.Step) * 0x1F;
        hash = EntityObjectMethods.hashStep(this.uriSide1, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.uriSide2, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.uriSide3, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.uriSide4, hash, 0x1F);
        hash = EntityObjectMethods.hashStep(this.uriSide5, hash, 0x1F);
        // The last URI's hash is added without a further multiply, in the same way that
        // DiceBagData ends with its color. Any mutable field changing after insertion into a hash
        // set moves the die's bucket.
        return this.uriSide6.hashCode() + hash;
    }

    /**
     * The labels follow the field names, except that positionId is printed as positionID. The last
     * value and the closing parenthesis go to appendAndBuild.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DiceData(dieId=");
        builder.append(this.dieId);
        builder.append(", insideBagId=");
        builder.append(this.insideBagId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(", side1=");
        builder.append(this.side1);
        builder.append(", side2=");
        builder.append(this.side2);
        builder.append(", side3=");
        builder.append(this.side3);
        builder.append(", side4=");
        builder.append(this.side4);
        builder.append(", side5=");
        builder.append(this.side5);
        builder.append(", side6=");
        builder.append(this.side6);
        builder.append(", positionID=");
        builder.append(this.positionId);
        builder.append(", numberOfSides=");
        builder.append(this.numberOfSides);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", minValue=");
        builder.append(this.minValue);
        builder.append(", Step=");
        builder.append(this.Step);
        builder.append(", uriSide1=");
        builder.append(this.uriSide1);
        builder.append(", uriSide2=");
        builder.append(this.uriSide2);
        builder.append(", uriSide3=");
        builder.append(this.uriSide3);
        builder.append(", uriSide4=");
        builder.append(this.uriSide4);
        builder.append(", uriSide5=");
        builder.append(this.uriSide5);
        builder.append(", uriSide6=");
        return EntityObjectMethods.appendAndBuild(builder, this.uriSide6, ')');
    }
    /**
     * Every string argument is checked before any field is assigned, so one null argument throws
     * and no partly filled die is built. The int and long arguments are stored unchecked, and any
     * value is accepted. DiceReader passes the maxValue column as Step.
     */
    public DiceData(long dieId, long insideBagId, String name, String color, String side1, String side2, String side3, String side4, String side5, String side6, int positionId, int numberOfSides, String type, int minValue, int Step, String uriSide1, String uriSide2, String uriSide3, String uriSide4, String uriSide5, String uriSide6) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(side1, "side1");
        Intrinsics.checkNotNullParameter(side2, "side2");
        Intrinsics.checkNotNullParameter(side3, "side3");
        Intrinsics.checkNotNullParameter(side4, "side4");
        Intrinsics.checkNotNullParameter(side5, "side5");
        Intrinsics.checkNotNullParameter(side6, "side6");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(uriSide1, "uriSide1");
        Intrinsics.checkNotNullParameter(uriSide2, "uriSide2");
        Intrinsics.checkNotNullParameter(uriSide3, "uriSide3");
        Intrinsics.checkNotNullParameter(uriSide4, "uriSide4");
        Intrinsics.checkNotNullParameter(uriSide5, "uriSide5");
        Intrinsics.checkNotNullParameter(uriSide6, "uriSide6");
        this.dieId = dieId;
        this.insideBagId = insideBagId;
        this.name = name;
        this.color = color;
        this.side1 = side1;
        this.side2 = side2;
        this.side3 = side3;
        this.side4 = side4;
        this.side5 = side5;
        this.side6 = side6;
        this.positionId = positionId;
        this.numberOfSides = numberOfSides;
        this.type = type;
        this.minValue = minValue;
        this.Step = Step;
        this.uriSide1 = uriSide1;
        this.uriSide2 = uriSide2;
        this.uriSide3 = uriSide3;
        this.uriSide4 = uriSide4;
        this.uriSide5 = uriSide5;
        this.uriSide6 = uriSide6;
    }

}
