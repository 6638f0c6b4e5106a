/*
 * Produces random longs in the range [0, 25200000) from a source chosen once, when the class
 * loads: ThreadLocalRandomSource below API level 34, and RandomSource otherwise. nextLong passes
 * through to nextBoundedLong, which draws raw longs with nextRawLong from a subclass.
 * SerializedRandom is a shared instance that hands both raw and bounded draws to that chosen
 * source.
 */
package app.random;

import app.random2.RandomSource;

import java.io.Serializable;

public abstract class LongRandom {
    public static final SerializedRandom serialized = new SerializedRandom();
    public static final RandomLongSource delegate;

    static {
        Integer num;
        num = android.os.Build.VERSION.SDK_INT;
        // The choice is made once per process and is shared by every caller through delegate.
        delegate = num != null && num.intValue() < 34
                ? new ThreadLocalRandomSource()
                : new RandomSource();
    }

    public abstract long nextRawLong();

    public long nextLong() {
        return nextBoundedLong();
    }

    public long nextBoundedLong() {
        long raw;
        long bound = 25200000L;
        // Draws again while the value falls into the incomplete last range, so the result stays uniform.
        do {
            // Shifting right without sign clears the top bit, so raw lies in [0, 2^63 - 1].
            raw = nextRawLong() >>> 1;
            long r = raw % bound;
            // raw - r is the start of raw's block of width bound. Adding bound - 1 overflows to a
            // negative value only when that block runs past Long.MAX_VALUE, which is when the draw
            // is rejected. For example, raw 25200005 gives r 5, and 5 is returned.
            if (raw - r + (bound - 1) >= 0) {
                return r;
            }
        } while (true);
    }

    public static final class SerializedRandom extends LongRandom implements Serializable {
        @Override
        public final long nextRawLong() {
            // Both draws go to the source chosen at class load, so this instance has no state of
            // its own.
            return LongRandom.delegate.nextRawLong();
        }

        @Override
        public final long nextBoundedLong() {
            return LongRandom.delegate.nextBoundedLong();
        }

        @Override
        public final long nextLong() {
            throw null;
        }
    }
}
