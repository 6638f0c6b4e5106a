package I5;

import java.util.List;
import java.util.Objects;

/**
 * R8-merged statics: e = Guava's checkPositionIndex(index, size), g = Hilt's
 * Preconditions.checkState(expression, message), i = Kotlin's listOf(elements); each hands on.
 */
public final class d_2 {
    private d_2() {
    }

    public static int e(int index, int size) {
        return Objects.checkFromToIndex(index, size, size);
    }

    public static void g(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
