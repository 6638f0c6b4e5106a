package coroutines;

import continuation.Resumable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under this name: a suspend block the coroutine
 * builders can start. The library's create(value, completion) hands on to create(value, Resumable).
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable<Object> {

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable<?> create(Object value, Resumable<?> completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, Resumable.of((Continuation) completion));
    }
}
