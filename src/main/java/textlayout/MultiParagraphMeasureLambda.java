/*
 * Decides whether text overflows at a given text size. It takes a packed text unit and builds a
 * style from textLayoutStyle with that size and a line height of size times lineSpacing. It then
 * measures textStyle with the stored density and font resolver and lays it out within the stored
 * constraints. The Boolean result is true when the laid-out width or height exceeds the
 * constrained size, or when the layout hit its line limit. maxLines and minLines are checked on
 * every call, so bad values fail only when the function is invoked.
 */
package textlayout;

import equality.IntEquality;

import font.FontResolver;

import functions.UnaryFunction;

import java.util.ArrayList;

import lambdas.BaseFunction;

import layout.LineLayout;

import measure.LayoutMath;

import numbers.IntMath;

import runtime.ComposeHelpers;

import scope.ConstraintsHolder;

import support.ListHelpers;
import support.NoItems;

import text.ParagraphImpl;
import text.ParagraphMeasurer;
import text.ParagraphSlot;
import text.ParagraphStack;
import text.StyledString;
import text.TextStyleSpec;

import units.ConstraintMath;
import units.DensitySpec;
import units.Direction;
import units.PackedTextUnit;

public final class MultiParagraphMeasureLambda extends BaseFunction implements UnaryFunction {
    public final ConstraintsHolder constraints;
    public final StyledString textStyle;
    public final TextStyleSpec textLayoutStyle;
    public final float lineSpacing;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final Direction layoutDirection;
    public final DensitySpec density;
    public final FontResolver fontFamilyResolver;

    public MultiParagraphMeasureLambda(ConstraintsHolder constraints, StyledString textStyle, TextStyleSpec textLayoutStyle, float lineSpacing, int maxLines, int minLines, boolean softWrap, Direction layoutDirection, DensitySpec density, FontResolver fontFamilyResolver) {
        super(1);
        this.constraints = constraints;
        this.textStyle = textStyle;
        this.textLayoutStyle = textLayoutStyle;
        this.lineSpacing = lineSpacing;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        long unitValue = ((PackedTextUnit) obj).packed;
        StyledString style = textStyle;
        TextStyleSpec layoutStyle = textLayoutStyle;
        LayoutMath.checkUnit(unitValue);
        // For example, size 14 with lineSpacing 1.5 gives 21.
        float scaledSize = PackedTextUnit.valueOf(unitValue) * lineSpacing;
        // Keeps bits 32 to 39 of the input, so the scaled value is packed with the same unit bits
        // as the size.
        long unitType = 0xff00000000L & unitValue;
        TextStyleSpec layoutStyle1 = TextStyleSpec.copyWith(0, 16646141, 0L, unitValue, 0L, LayoutMath.packUnit(scaledSize, unitType), null, layoutStyle, null, null, null, null, null);
        DensitySpec densityValue = density;
        FontResolver resolver = fontFamilyResolver;
        NoItems emptyItems = NoItems.INSTANCE;
        int maxLines2 = maxLines;
        // These checks run before any measuring and throw IllegalArgumentException when either
        // limit is below 1 or minLines exceeds maxLines.
        if (maxLines2 <= 0) {
            throw new IllegalArgumentException("no maxLines".toString());
        }
        int minLines2 = minLines;
        if (minLines2 <= 0) {
            throw new IllegalArgumentException("no minLines".toString());
        }
        if (minLines2 > maxLines2) {
            throw new IllegalArgumentException("minLines greater than maxLines".toString());
        }
        long packedValue = constraints.constraints;
        TextStyleSpec styledLayout = ComposeHelpers.resolveDefaults(layoutStyle1, layoutDirection);
        ParagraphMeasurer paragraphIntrinsics = new ParagraphMeasurer(style, styledLayout, emptyItems, densityValue, resolver);
        int minWidth = ConstraintMath.minWidth(packedValue);
        int maxWidth;
        // Width is unbounded when the constraints have no bounded width, or when softWrap is false
        // and areEqual(1, 2) is false; otherwise the constraints' maxWidth caps it.
        if (!softWrap && !IntEquality.areEqual(1, 2) || !ConstraintMath.hasBoundedWidth(packedValue)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintMath.maxWidth(packedValue);
        }
        // Uses a single line only when softWrap is false and areEqual(1, 2) holds; otherwise
        // maxLines.
        int lineLimit = !softWrap && IntEquality.areEqual(1, 2) ? 1 : maxLines2;
        // A fixed-width constraint is used as is; otherwise the rounded-up intrinsic width is
        // clamped, so 120.3 with a range of 0 to 100 gives 100.
        int width = minWidth != maxWidth ? IntMath.coerceIn(LayoutMath.ceilToInt(paragraphIntrinsics.maxIntrinsicWidth()), minWidth, maxWidth) : maxWidth;
        ParagraphStack paragraph = new ParagraphStack(paragraphIntrinsics, LayoutMath.makeConstraints(width, ConstraintMath.maxHeight(packedValue), 5), lineLimit, IntEquality.areEqual(1, 2));
        float f = paragraph.width;
        int ceilWidth = LayoutMath.ceilToInt(f);
        float e = paragraph.height;
        // Rounds the paragraph size up and fits it into the constraints, so any overflow shows as
        // a gap between this result and the raw size.
        long constrained = LayoutMath.constrainSize(packedValue, IntMath.packSize(ceilWidth, LayoutMath.ceilToInt(e)));
        ArrayList lines = paragraph.paragraphs;
        // Guarded because get(0) and lastItem need at least one paragraph.
        if (!lines.isEmpty()) {
            ((ParagraphImpl) ((ParagraphSlot) lines.get(0)).paragraph).layout.lineBottom(0);
        }
        if (!lines.isEmpty()) {
            LineLayout layoutCache = ((ParagraphImpl) ((ParagraphSlot) ListHelpers.lastItem(lines)).paragraph).layout;
            layoutCache.lineBottom(layoutCache.lineCount - 1);
        }

        // The high 32 bits hold the constrained width and the low 32 bits the height; a
        // constrained width of 100 against a paragraph width of 120.5 reports overflow.
        long size = constrained >> 32;

        // True when the measured text does not fit into the constrained size
        return (int) size < f || paragraph.exceededMaxLines || (int) (constrained & 0xffffffffL) < e;
    }
}
