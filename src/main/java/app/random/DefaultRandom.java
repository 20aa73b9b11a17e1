/*
 * Forwards each draw to the generator picked once when Random loads. It holds no state of its own,
 * so every instance gives results from that same shared generator.
 */
package app.random;

import java.io.Serializable;

/**
 * Delegates every call to {@link Random#IMPLEMENTATION}.
 */
public final class DefaultRandom extends Random implements Serializable
{
    public final int nextInt()
    {
        return Random.IMPLEMENTATION.nextInt();
    }

    public final int nextBits(int bitCount)
    {
        return Random.IMPLEMENTATION.nextBits(bitCount);
    }

    public final int nextIntRange(int from, int until)
    {
        return Random.IMPLEMENTATION.nextIntRange(from, until);
    }
}
