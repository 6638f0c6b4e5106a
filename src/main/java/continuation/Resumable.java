package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under this name (LoadSuggestionCoroutine). of() wraps a library
 * continuation, handing its context and results on to it.
 */
public interface Resumable<T> extends Continuation<T> {

    @SuppressWarnings("unchecked")
    static <T> Resumable<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Resumable) {
            return (Resumable<T>) continuation;
        }
        return new Resumable<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
