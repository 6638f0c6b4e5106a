package app.random;

import java.util.Random;

/** One java.util.Random per thread, created on the thread's first get. */
public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
