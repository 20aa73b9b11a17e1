/*
 * Builds bit and int draws on a java.util.Random that subclasses supply through getRandom on each
 * call.
 */
package app.random;

public abstract class PlatformRandom extends Random
{
    public abstract java.util.Random getRandom();

    public final int nextBits(int bitCount)
    {
        // Keeps the top bitCount bits of one 32-bit draw, so bitCount 3 shifts right by 29 and
        // gives 0 to 7. For bitCount 0 the shift of 32 wraps to 0 and would keep the whole value,
        // so the mask (-0 >> 31, which is 0) forces the result to 0. Any positive count gives a
        // mask of -1.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    public final int nextInt()
    {
        return getRandom().nextInt();
    }
}
