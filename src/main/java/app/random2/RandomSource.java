package app.random2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource extends D5.a_2 {

    // 25200000 ms is seven hours
    @Override
    public long b() {
        return ThreadLocalRandom.current().nextLong(25200000L);
    }

    @Override
    public long c() {
        return ThreadLocalRandom.current().nextLong(0L, 25200000L);
    }

    @Override
    public Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
