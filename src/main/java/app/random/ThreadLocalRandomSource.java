/*
 * Each getRandom call reads x.get(), requires a non-null value, and casts it to Random.
 * RandomLongSource then draws raw longs from that Random.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomLongSource {
    public final RandomThreadLocal x = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object value = x.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
