package app.random;

import A5.k;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomLongSource {
    public final RandomThreadLocal x = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        // The Random is looked up on every call, never cached here, so the holder x decides which
        // instance each caller gets.
        Object value = x.get();
        k.d(value, "get(...)");
        return (Random) value;
    }
}
