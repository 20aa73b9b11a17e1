/*
 * Holds every argument of one TextComposable.compose call so that the call can be replayed later
 * against a ComposerContext. invoke takes the composer and a Number, unboxes and ignores the
 * number, and forwards all stored fields unchanged except the three change masks. Those masks pass
 * through ComposeHelpers.updateChangedFlags, the first with bit 0 set, while defaults goes through
 * raw. The result is UnitValue.INSTANCE.
 */
package textlayout;

import core.UnitValue;

import decoration.DecorationSpec;

import font.FontFamilySpec;
import font.FontSlant;
import font.FontWeightSpec;

import functions.BinaryFunction;
import functions.UnaryFunction;

import lambdas.BaseFunction;

import runtime.ComposeHelpers;
import runtime.ComposerContext;

import support.TextComposable;

import text.TextStyleSpec;

import ui.UiAttribute;
import ui.UiModifier;

public final class TextLayoutLambda extends BaseFunction implements BinaryFunction {

    public final String text;
    public final UiModifier modifier;
    public final long fontSize;
    public final FontOption fontFamilyResolver;
    public final PlaceholderOption placeholders;
    public final long lineHeight;
    public final long letterSpacing;
    public final long textIndent;
    public final FontSlant fontStyle;
    public final FontWeightSpec fontWeight;
    public final FontFamilySpec fontFamily;
    public final long maxWidth;
    public final DecorationSpec textDecoration;
    public final UiAttribute softWrap;
    public final int maxLines;
    public final boolean overflow;
    public final int minLines;
    public final int lineBreak;
    public final UnaryFunction onTextLayout;
    public final TextStyleSpec textStyle;
    public final float lineSpacing;
    /**
     * Bitmasks handed back to compose; they are kept as given, and each invoke derives flags from
     * them again rather than storing the result.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public TextLayoutLambda(String text, UiModifier modifier, long fontSize, FontOption fontFamilyResolver, PlaceholderOption placeholders, long lineHeight, long letterSpacing, long textIndent, FontSlant fontStyle, FontWeightSpec fontWeight, FontFamilySpec fontFamily, long maxWidth, DecorationSpec textDecoration, UiAttribute softWrap, int maxLines, boolean overflow, int minLines, int lineBreak, UnaryFunction onTextLayout, TextStyleSpec textStyle, float lineSpacing, int changed, int changed1, int changed2, int defaults) {
        // Arity 2 matches invoke, which takes the composer and a number.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.fontFamilyResolver = fontFamilyResolver;
        this.placeholders = placeholders;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.textIndent = textIndent;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.maxWidth = maxWidth;
        this.textDecoration = textDecoration;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.minLines = minLines;
        this.lineBreak = lineBreak;
        this.onTextLayout = onTextLayout;
        this.textStyle = textStyle;
        this.lineSpacing = lineSpacing;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ComposerContext, or a second that is not a Number, fails
        // with ClassCastException.
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of changed before the update, so 0x30 becomes 0x31; changed1 and changed2 are
        // updated without that change.
        TextComposable.compose(this.text, this.modifier, this.fontSize, this.fontFamilyResolver, this.placeholders, this.lineHeight, this.letterSpacing, this.textIndent, this.fontStyle, this.fontWeight, this.fontFamily, this.maxWidth, this.textDecoration, this.softWrap, this.maxLines, this.overflow, this.minLines, this.lineBreak, this.onTextLayout, this.textStyle, this.lineSpacing, composer, ComposeHelpers.updateChangedFlags(this.changed | 1), ComposeHelpers.updateChangedFlags(this.changed1), ComposeHelpers.updateChangedFlags(this.changed2), this.defaults);
        return UnitValue.INSTANCE;
    }
}
