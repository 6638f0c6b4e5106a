package r5;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The minified kotlin.coroutines.intrinsics.CoroutineSingletons: the suspension marker. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
