package X3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The minified kotlin.coroutines.intrinsics.IntrinsicsKt; g = intercepted. */
public final class b_2 {
    private b_2() {
    }

    public static <T> Continuation<T> g(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted(continuation);
    }
}
