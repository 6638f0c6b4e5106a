/*
 * Checks ThreadLocalRandomSource against a java.util.Random with the same seed, and checks that
 * the shared serialized source stays within its bound.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Random longs and bounded values (below seven hours in ms) from a java.util.Random. */
@RunWith(RobolectricTestRunner.class)
public class LongRandomTest {
    @Test
    public void drawsFromTheThreadsRandomWithinTheBound() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        // Both generators start from seed 42, so the source's first two draws must match
        // expected's first two draws.
        source.x.set(new Random(42));
        Random expected = new Random(42);
        assertEquals(expected.nextLong(), source.nextRawLong());
        // The bound is seven hours in milliseconds: 7 × 3,600,000 = 25,200,000. The unsigned shift
        // clears the sign bit, so the remainder can never be negative.
        assertEquals((expected.nextLong() >>> 1) % 25200000L, source.nextBoundedLong());

        // The shared source is not seeded here, so only the range of its draws is checked.
        for (int i = 0; i < 100; i++) {
            long value = LongRandom.serialized.nextBoundedLong();
            assertTrue(value >= 0 && value < 25200000L);
        }
    }
}
