package D5;

import java.util.Random;

import app.random.RandomLongSource;

/**
 * The minified platform random base (kotlin.random.AbstractPlatformRandom), here the project's
 * RandomLongSource: d = the java.util.Random drawn from, b = the bounded draw.
 */
public abstract class a_2 extends RandomLongSource {
    public abstract long b();

    public abstract long c();

    public abstract Random d();

    @Override
    public Random getRandom() {
        return d();
    }

    @Override
    public long nextBoundedLong() {
        return b();
    }
}
