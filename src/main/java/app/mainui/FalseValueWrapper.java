/*
 * Adapter whose function delegate is always FalseSingleton.FALSE; equality and hashing are defined
 * by that delegate.
 */
package app.mainui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;

public final class FalseValueWrapper implements FunctionAdapter {
    public final Function0 defaultValue = FalseSingleton.FALSE;

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Every instance shares the same delegate, so any two FalseValueWrapper objects compare
        // equal, while null or any other type compares unequal.
        if (!(obj instanceof FalseValueWrapper) || !(obj instanceof FunctionAdapter)) {
            equal = false;
        } else {
            equal = kotlin.jvm.internal.Intrinsics.areEqual(this.defaultValue, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.defaultValue.hashCode();
    }
}
