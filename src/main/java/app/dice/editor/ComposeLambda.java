package app.dice.editor;

import compose.Composer;
import compose.ComposerImpl;
import core.Unit;
import functions.Function2;
import helpers.ProgressAnimations;
import jvm.BaseFunction;

/**
 * Composable body of arity 2 taking the composer and the changed flags.
 */
public final class ComposeLambda extends BaseFunction implements Function2 {
    public static final ComposeLambda instance = new ComposeLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer $composer = (Composer) composerArg;
        // Skip the content when the changed flags allow it and the composer is skipping.
        if (((((Number) changed).intValue() & 0xb) == 2) && ((ComposerImpl) $composer).isSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            ProgressAnimations.progressIndicator(70, $composer, 6, 0);
        }
        return Unit.INSTANCE;
    }

    public ComposeLambda(int arity) {
        super(arity);
    }
}
