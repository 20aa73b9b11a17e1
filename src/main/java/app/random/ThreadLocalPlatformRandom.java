/*
 * Gets PlatformRandom's generator from a java.util.Random kept in a LocalValue. getRandom reads
 * the holder again on each call and keeps no copy.
 */
package app.random;

import local.LocalValue;

import util.CoroutineUtils;

public final class ThreadLocalPlatformRandom extends PlatformRandom
{
    public final LocalValue random = new LocalValue(9);

    @Override
    public final java.util.Random getRandom()
    {
        Object obj = random.get();
        CoroutineUtils.checkNotNullExpression(obj, "get(...)");
        return (java.util.Random) obj;
    }
}
