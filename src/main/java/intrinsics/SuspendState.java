package intrinsics;

/** kotlin.coroutines.intrinsics.CoroutineSingletons under this name (the suspended marker). */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
