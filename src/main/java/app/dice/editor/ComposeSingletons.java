package app.dice.editor;

import composable.ComposableLambda;

public abstract class ComposeSingletons {
    /**
     * The key must stay stable across compositions so the group is matched on recomposition.
     */
    public static final ComposableLambda lambdaHolder = new ComposableLambda(-102745425, ComposeLambda.instance, false);
}
