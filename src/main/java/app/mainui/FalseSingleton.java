/*
 * Shared Kotlin no-argument function that yields Boolean.FALSE and serves as the delegate of
 * FalseValueWrapper.
 */
package app.mainui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// A no-argument function that always returns false.
public final class FalseSingleton extends Lambda implements Function0 {
    public static final FalseSingleton FALSE = new FalseSingleton(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    /**
     * The int is the function's arity, passed through to Lambda.
     */
    public FalseSingleton(int i) {
        super(i);
    }
}
