package I5;

import java.util.Objects;

/**
 * R8-merged statics: e = Guava's checkPositionIndex(index, size); hands on.
 */
public final class d_2 {
    private d_2() {
    }

    public static int e(int index, int size) {
        return Objects.checkFromToIndex(index, size, size);
    }
}
