package app.mainui;

import yb.a_2;
import zb.i_2;

// A no-argument function that always returns false.
public final class FalseSingleton extends i_2 implements a_2 {
    /**
     * Single shared instance; the constructor argument is passed to the superclass unchanged.
     */
    public static final FalseSingleton FALSE = new FalseSingleton(0);

    @Override
    public final Object c() {
        return Boolean.FALSE;
    }

    public FalseSingleton(int i) {
        super(i);
    }
}
