package app.dice.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

public abstract class ComposeSingletons {
    /**
     * The key must stay stable across compositions so the group is matched on recomposition.
     */
    public static final ComposableLambda adSlot = ComposableLambdaKt.composableLambdaInstance(-102745425, false, AdSlotContent.instance);

    /** Shows a composable in the view; the fragments' Kotlin is compiled without the Compose compiler. */
    @SuppressWarnings("unchecked")
    public static void setContent(ComposeView view, ComposableLambda content) {
        view.setContent((Function2) content);
    }
}
