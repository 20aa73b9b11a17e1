/*
 * Rolls one die and picks the Android drawable to show for it, pairing the rolled value with an
 * image resource id. The five-argument constructor draws a uniform value and scales it into index.
 * It then chooses drawableRes from the number of sides, the style and, for six-sided dice, the
 * type string. defaultDrawableFor supplies the blank six-sided image per style and is shared by
 * the plain path. The other constructors only copy or default the two fields. Only six-sided dice
 * of the colored or plain type with start 1 and factor 1 get a face image matching the roll; every
 * other combination gets one fixed image per style.
 */
package app.dice;

import com.pelvalix.dice_simulator_baw.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class DiceIcon {
    /**
     * Android drawable resource id for the die image. In the rolling constructor it follows the
     * rolled value only for six-sided colored or plain dice with start 1 and factor 1; every other
     * case gets one image per style and side count.
     */
    public int drawableRes;
    /**
     * Rolled value after scaling by the rolling constructor, equal to start + factor × k for k in
     * 0..sides-1. It stays 0 when the no-argument constructor is used.
     */
    public int index;

    public DiceIcon() {
    }

    public DiceIcon(int marker) {
    }

    public DiceIcon(int index, int drawableRes) {
        this.index = index;
        this.drawableRes = drawableRes;
    }

    /**
     * Blank six-sided image for a style. Styles 1–9 and 11 each have their own resource, and any
     * other value, including 10, 0 or a negative number, falls back to R.drawable.d6v0. It is used
     * as the single image when the six-sided value cannot be shown, and as slot 0 of the plain
     * face table.
     */
    public static int defaultDrawableFor(int style) {
        switch (style) {
            case 1:
                return R.drawable.dsd6v0;
            case 2:
                return R.drawable.d6v0p;
            case 3:
                return R.drawable.hsd6v0;
            case 4:
                return R.drawable.hwd6v0;
            case 5:
                return R.drawable.sfd6v0;
            case 6:
                return R.drawable.bsd6v0;
            case 7:
                return R.drawable.rld6v0;
            case 8:
                return R.drawable.gsd6v0;
            case 9:
                return R.drawable.osd6v0;
            case 11:
                return R.drawable.dgd6v0;
            default:
                return R.drawable.d6v0;
        }
    }

    /**
     * Rolls one die and fills both fields. sides picks the image family: 4, 6, 8, 10, 12 and 20
     * have their own, and anything else gets the generic one. style picks the look, and start and
     * factor shape the value. type matters only when sides is 6: "colored", "emoji", or anything
     * else, including null, for plain faces.
     */
    public DiceIcon(int sides, int style, int start, int factor, String type) {
        // Roll a value in [start, start + sides - 1]
        IntRange intRange = new IntRange(start, start - 1 + sides);
        // Kotlin's nextInt over an IntRange is uniform over both ends inclusive. It throws
        // IllegalArgumentException when the range is empty, which happens when sides is 0 or
        // negative.
        int roll = RandomKt.nextInt(Random.Default, intRange);
        // Equivalent to start + factor × (roll − start), so consecutive values are spaced factor
        // apart from start. Example: sides 10, start 0, factor 10 and roll 7 give (7 − 0) × 9 + 7
        // = 70. With start 1 and factor 1 it reduces to the roll itself, 1..sides.
        int faceIndex = (roll - start) * (factor - 1) + roll;
        this.index = faceIndex;
        // Each case sets drawableRes and returns, including every branch of case 6, so no case
        // falls through into the next.
        switch (sides) {
            case 4:
                // The nested ternary reads inside out: the last value belongs to style 1, the one
                // before it to style 2, and so on through style 11. The innermost first value
                // serves any other style. The 8, 10, 12, 20 and generic cases below use the same
                // layout.
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osd4 : R.drawable.dgd4 : R.drawable.ybd4 : R.drawable.d4 : R.drawable.rld4 : R.drawable.bsd4 : R.drawable.sfd4 : R.drawable.ybd4 : R.drawable.d4hs : R.drawable.d4p : R.drawable.d4ds;
                return;
            case 6:
                // Intrinsics.areEqual is a null-safe equals, so a null type skips both named
                // branches and takes the plain-face path.
                if (Intrinsics.areEqual(type, "colored")) {
                    // The face table below is indexed by faceIndex, which lies in 1..6 only when
                    // start and factor are both 1. For example, start 0 with factor 10 could yield
                    // 50, so other settings get a single style image instead of a table lookup.
                    if (start != 1 || factor != 1) {
                        // Style 1 and style 2 keep their own blank face; every other style uses
                        // gsd6colored.
                        this.drawableRes = style == 1 ? R.drawable.dsd6v0 : style == 2 ? R.drawable.d6v0p : R.drawable.gsd6colored;
                        return;
                    }
                    // Seven slots let the roll 1..6 index directly, and slot 0 holds the same
                    // image the guard above would have chosen. Styles 1 and 2 have their own sets,
                    // styles 3–9 and 11 share the colored_d6 set, and any other style, including
                    // 10, shows gsd6colored on every face.
                    Integer[] coloredFaces = new Integer[7];
                    coloredFaces[0] = style == 1 ? Integer.valueOf((int) R.drawable.dsd6v0) : style == 2 ? Integer.valueOf((int) R.drawable.d6v0p) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[1] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v1) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_red) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v1) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[2] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v2) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_gelb) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v2) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[3] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v3) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_blue) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v3) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[4] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v4) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_orange) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v4) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[5] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v5) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_lila) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v5) : Integer.valueOf((int) R.drawable.gsd6colored);
                    coloredFaces[6] = style == 1 ? Integer.valueOf((int) R.drawable.dcd6v6) : style == 2 ? Integer.valueOf((int) R.drawable.paint_d6_green) : (3 <= style && style < 10) || style == 11 ? Integer.valueOf((int) R.drawable.colored_d6v6) : Integer.valueOf((int) R.drawable.gsd6colored);
                    // faceIndex equals the roll here, so a roll of 3 selects coloredFaces[3].
                    this.drawableRes = coloredFaces[faceIndex].intValue();
                    return;
                } else if (Intrinsics.areEqual(type, "emoji")) {
                    // The emoji type shows one blank image whatever the roll. This ternary yields
                    // the same resource as defaultDrawableFor(style) for every style.
                    this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.d6v0 : R.drawable.dgd6v0 : R.drawable.osd6v0 : R.drawable.gsd6v0 : R.drawable.rld6v0 : R.drawable.bsd6v0 : R.drawable.sfd6v0 : R.drawable.hwd6v0 : R.drawable.hsd6v0 : R.drawable.d6v0p : R.drawable.dsd6v0;
                    return;
                } else {
                    // Same guard as the colored path: any start or factor other than 1 would push
                    // faceIndex outside 0..6, so the blank style image from defaultDrawableFor is
                    // used.
                    if (start != 1 || factor != 1) {
                        this.drawableRes = defaultDrawableFor(style);
                        return;
                    }
                    // Built like the colored table: slot 0 is the blank style image and slots 1–6
                    // hold the matching face image for the style.
                    Integer[] faces = new Integer[7];
                    faces[0] = Integer.valueOf(defaultDrawableFor(style));
                    int face1 = R.drawable.d6v1;
                    // Style 10 and any style without a case keep the plain image assigned just
                    // above; faces 2–5 repeat this pattern.
                    switch (style) {
                        case 1:
                            face1 = R.drawable.dsd6v1;
                            break;
                        case 2:
                            face1 = R.drawable.d6v1p;
                            break;
                        case 3:
                            face1 = R.drawable.hsd6v1;
                            break;
                        case 4:
                            face1 = R.drawable.hwd6v1;
                            break;
                        case 5:
                            face1 = R.drawable.sfd6v1;
                            break;
                        case 6:
                            face1 = R.drawable.bsd6v1;
                            break;
                        case 7:
                            face1 = R.drawable.rld6v1;
                            break;
                        case 8:
                            face1 = R.drawable.gsd6v1;
                            break;
                        case 9:
                            face1 = R.drawable.osd6v1;
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            face1 = R.drawable.dgd6v1;
                            break;
                    }
                    faces[1] = Integer.valueOf(face1);
                    int face2 = R.drawable.d6v2;
                    switch (style) {
                        case 1:
                            face2 = R.drawable.dsd6v2;
                            break;
                        case 2:
                            face2 = R.drawable.d6v2p;
                            break;
                        case 3:
                            face2 = R.drawable.hsd6v2;
                            break;
                        case 4:
                            face2 = R.drawable.hwd6v2;
                            break;
                        case 5:
                            face2 = R.drawable.sfd6v2;
                            break;
                        case 6:
                            face2 = R.drawable.bsd6v2;
                            break;
                        case 7:
                            face2 = R.drawable.rld6v2;
                            break;
                        case 8:
                            face2 = R.drawable.gsd6v2;
                            break;
                        case 9:
                            face2 = R.drawable.osd6v2;
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            face2 = R.drawable.dgd6v2;
                            break;
                    }
                    faces[2] = Integer.valueOf(face2);
                    int face3 = R.drawable.d6v3;
                    switch (style) {
                        case 1:
                            face3 = R.drawable.dsd6v3;
                            break;
                        case 2:
                            face3 = R.drawable.d6v3p;
                            break;
                        case 3:
                            face3 = R.drawable.hsd6v3;
                            break;
                        case 4:
                            face3 = R.drawable.hwd6v3;
                            break;
                        case 5:
                            face3 = R.drawable.sfd6v3;
                            break;
                        case 6:
                            face3 = R.drawable.bsd6v3;
                            break;
                        case 7:
                            face3 = R.drawable.rld6v3;
                            break;
                        case 8:
                            face3 = R.drawable.gsd6v3;
                            break;
                        case 9:
                            face3 = R.drawable.osd6v3;
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            face3 = R.drawable.dgd6v3;
                            break;
                    }
                    faces[3] = Integer.valueOf(face3);
                    int face4 = R.drawable.d6v4;
                    switch (style) {
                        case 1:
                            face4 = R.drawable.dsd6v4;
                            break;
                        case 2:
                            face4 = R.drawable.d6v4p;
                            break;
                        case 3:
                            face4 = R.drawable.hsd6v4;
                            break;
                        case 4:
                            face4 = R.drawable.hwd6v4;
                            break;
                        case 5:
                            face4 = R.drawable.sfd6v4;
                            break;
                        case 6:
                            face4 = R.drawable.bsd6v4;
                            break;
                        case 7:
                            face4 = R.drawable.rld6v4;
                            break;
                        case 8:
                            face4 = R.drawable.gsd6v4;
                            break;
                        case 9:
                            face4 = R.drawable.osd6v4;
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            face4 = R.drawable.dgd6v4;
                            break;
                    }
                    faces[4] = Integer.valueOf(face4);
                    int face5 = R.drawable.d6v5;
                    switch (style) {
                        case 1:
                            face5 = R.drawable.dsd6v5;
                            break;
                        case 2:
                            face5 = R.drawable.d6v5p;
                            break;
                        case 3:
                            face5 = R.drawable.hsd6v5;
                            break;
                        case 4:
                            face5 = R.drawable.hwd6v5;
                            break;
                        case 5:
                            face5 = R.drawable.sfd6v5;
                            break;
                        case 6:
                            face5 = R.drawable.bsd6v5;
                            break;
                        case 7:
                            face5 = R.drawable.rld6v5;
                            break;
                        case 8:
                            face5 = R.drawable.gsd6v5;
                            break;
                        case 9:
                            face5 = R.drawable.osd6v5;
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            face5 = R.drawable.dgd6v5;
                            break;
                    }
                    faces[5] = Integer.valueOf(face5);
                    // Unlike faces 1–5, style 3 keeps this initial value. Only the default
                    // branch switches to the plain set.
                    int face6 = R.drawable.hsd6v6;
                    switch (style) {
                        case 1:
                            face6 = R.drawable.dsd6v6;
                            break;
                        case 2:
                            face6 = R.drawable.d6v6p;
                            break;
                        case 3:
                            break;
                        case 9:
                            face6 = R.drawable.osd6v6;
                            break;
                        case 4:
                            face6 = R.drawable.hwd6v6;
                            break;
                        case 5:
                            face6 = R.drawable.sfd6v6;
                            break;
                        case 6:
                            face6 = R.drawable.bsd6v6;
                            break;
                        case 7:
                            face6 = R.drawable.rld6v6;
                            break;
                        case 8:
                            face6 = R.drawable.gsd6v6;
                            break;
                        case 11:
                            face6 = R.drawable.dgd6v6;
                            break;
                        default:
                            face6 = R.drawable.d6v6;
                            break;
                    }
                    faces[6] = Integer.valueOf(face6);
                    // faceIndex equals the roll on this path, so a roll of 6 shows faces[6].
                    this.drawableRes = faces[faceIndex].intValue();
                    return;
                }
            case 8:
                // Only the image depends on style here; the rolled number reaches callers through
                // index alone.
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osd8 : R.drawable.dgd8 : R.drawable.osd8 : R.drawable.d8 : R.drawable.rld8 : R.drawable.bsd8 : R.drawable.sfd8 : R.drawable.ybd8 : R.drawable.d8hs : R.drawable.d8p : R.drawable.d8ds;
                return;
            case 10:
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osd10 : R.drawable.dgd10 : R.drawable.bsd10 : R.drawable.d10 : R.drawable.rld10 : R.drawable.bsd10 : R.drawable.sfd10 : R.drawable.ybd10 : R.drawable.d10hs : R.drawable.d10p : R.drawable.d10ds;
                return;
            case 12:
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osd12 : R.drawable.dgd12 : R.drawable.rld12 : R.drawable.d12 : R.drawable.rld12 : R.drawable.bsd12 : R.drawable.sfd12 : R.drawable.ybd12 : R.drawable.d12hs : R.drawable.d12p : R.drawable.d12ds;
                return;
            case 20:
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osd20 : R.drawable.dgd20 : R.drawable.sfd20 : R.drawable.d20 : R.drawable.rld20 : R.drawable.bsd20 : R.drawable.sfd20 : R.drawable.ybd20 : R.drawable.d20hs : R.drawable.d20p : R.drawable.d20ds;
                return;
            // Any side count without its own artwork, such as 3 or 100, gets a generic per-style
            // image, and the rolled number lives only in index.
            default:
                this.drawableRes = style != 1 ? style != 2 ? style != 3 ? style != 4 ? style != 5 ? style != 6 ? style != 7 ? style != 8 ? style != 9 ? style != 11 ? R.drawable.osdn : R.drawable.dgdn : R.drawable.ybdn : R.drawable.dn_custom : R.drawable.rldn : R.drawable.bsdn : R.drawable.sfdn : R.drawable.ybdn : R.drawable.hsdn : R.drawable.dnpaint : R.drawable.dsdn;
                return;
        }
    }

    public DiceIcon(int index, int drawableRes, int flags) {
        this.index = index;
        this.drawableRes = drawableRes;
    }
}
