package M3;

/** R8's name for Guava's Hashing: f = smear(hashCode), the hash spread used by its hash tables. */
public final class g_2 {
    private g_2() {
    }

    public static int f(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
