package app.mainui;

import yb.a_2;
import zb.e_2;

public final class FalseValueWrapper implements e_2 {
    /**
     * Holds the shared function instance, so every wrapper compares and hashes equal.
     */
    public final a_2 defaultValue = FalseSingleton.FALSE;

    @Override
    public final ob.a_2 a() {
        return this.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean h;
        // Only another wrapper of this class can be equal, and then only if its function matches.
        if (!(obj instanceof FalseValueWrapper) || !(obj instanceof e_2)) {
            h = false;
        } else {
            h = kotlin.jvm.internal.Intrinsics.areEqual(this.defaultValue, ((e_2) obj).a());
        }
        return h;
    }

    @Override
    public final int hashCode() {
        return this.defaultValue.hashCode();
    }
}
