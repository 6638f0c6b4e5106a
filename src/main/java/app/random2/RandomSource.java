/*
 * Draws longs from the calling thread's ThreadLocalRandom. Both long methods return a value from 0
 * inclusive up to 25200000 exclusive, and getRandom returns that same per-thread generator.
 */
package app.random2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomLongSource;

public final class RandomSource extends RandomLongSource {

    // 25200000 ms is seven hours
    @Override
    public long nextBoundedLong() {
        return ThreadLocalRandom.current().nextLong(25200000L);
    }

    /**
     * Gives the same range as nextBoundedLong, written with an explicit lower bound of 0.
     */
    public long c() {
        return ThreadLocalRandom.current().nextLong(0L, 25200000L);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
