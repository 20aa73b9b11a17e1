/*
 * Builds one composable lambda at class load, with key -1496615497, that runs
 * NsidedEditorAdSlotContent's single instance.
 */
package quarolia;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda adSlot;

    static {
        NsidedEditorAdSlotContent content = NsidedEditorAdSlotContent.INSTANCE;
        adSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1496615497, false, content);
    }
}
