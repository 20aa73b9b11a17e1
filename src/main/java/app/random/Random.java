/*
 * Subclasses supply nextInt and nextBits, and nextIntRange turns them into a uniform draw from the
 * half-open range [from, until). A static initializer picks one shared PlatformRandom when the
 * class loads, based on the platform SDK version, and DEFAULT forwards every call to it.
 */
package app.random;

import util.CoroutineUtils;

/**
 * An abstract class that represents a source of randomness.
 */
public abstract class Random
{
    /**
     * Default [Random] instance.
     *
     * Delegates every call to {@link #IMPLEMENTATION}.
     */
    public static final DefaultRandom DEFAULT = new DefaultRandom();

    public static final PlatformRandom IMPLEMENTATION;

    static {
        Integer sdkVersion = platform.SdkVersion.value;
        // A missing version, or version 34 and above, selects the modern generator. Any lower
        // version uses ThreadLocalPlatformRandom.
        IMPLEMENTATION = (sdkVersion == null || sdkVersion >= 34)
                ? new modern.ModernPlatformRandom()
                : new ThreadLocalPlatformRandom();
    }

    public abstract int nextInt();

    public int nextIntRange(int from, int until)
    {
        // An empty or reversed range, such as from 5 until 5, throws IllegalArgumentException and
        // names both bounds.
        if (until <= from) {
            Integer fromBoxed = from;
            Integer untilBoxed = until;
            CoroutineUtils.checkNotNullParameter(fromBoxed, "from");
            CoroutineUtils.checkNotNullParameter(untilBoxed, "until");
            String message = "Random range is empty: [" + fromBoxed + ", " + untilBoxed + ").";
            throw new IllegalArgumentException(message.toString());
        }

        // The subtraction can wrap. From -1 until Integer.MAX_VALUE gives Integer.MIN_VALUE, which
        // the power-of-two branch treats as 2^31 and fills with nextBits(31).
        int range = until - from;
        // Any other non-positive difference means the span is wider than Integer.MAX_VALUE, so
        // whole-int draws are retried until one falls inside. In the power-of-two branch, range 8
        // from 1 calls nextBits(3) and returns 1 to 8.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // range overflowed: draw until a value falls inside [from, until)
            int n;
            do {
                n = nextInt();
            } while (from > n || n >= until);
            return n;
        }
        else if ((-range & range) == range) {
            // 2^n: right-shift random bits
            return from + nextBits(31 - Integer.numberOfLeadingZeros(range));
        }
        else {
            int diff;
            int k;
            do {
                // i lies in 0 to 2^31-1. When i falls in the last incomplete block of range-sized
                // blocks, range - 1 + diff overflows and the draw is repeated, which keeps k
                // unbiased. For example, range 6 from 1 returns 1 to 6.
                int i = nextInt() >>> 1;
                k = i % range;
                diff = i - k;
            } while (range - 1 + diff < 0);
            return from + k;
        }
    }

    public abstract int nextBits(int bitCount);
}
