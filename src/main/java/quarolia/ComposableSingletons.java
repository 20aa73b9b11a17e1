package quarolia;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda lambda1;

    static {
        // Wraps the single shared content instance once, with its fixed key.
        QuaroLiaContent content = QuaroLiaContent.INSTANCE;
        lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1496615497, false, content);
    }
}
