/*
 * Turns whatever Random getRandom returns into raw longs, by calling its nextLong once per draw.
 */
package app.random;

import java.util.Random;

public abstract class RandomLongSource extends LongRandom {
    @Override
    public final long nextRawLong() {
        return getRandom().nextLong();
    }

    public abstract Random getRandom();
}
