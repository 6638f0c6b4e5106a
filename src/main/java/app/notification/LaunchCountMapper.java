package app.notification;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The failure action of PreferencesRepository's store stream (its catch step): a store that cannot
 * be read (IOException) reads as empty preferences, so the launch count reads as 0; any other
 * failure is rethrown.
 */
public final class LaunchCountMapper extends SuspendLambda
        implements Function3<FlowCollector<? super Preferences>, Throwable, Continuation<? super Unit>, Object> {
    public int label;
    public FlowCollector<? super Preferences> collector;
    public Throwable failure;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public LaunchCountMapper(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(FlowCollector<? super Preferences> collector, Throwable failure, Continuation<? super Unit> completion) {
        LaunchCountMapper action = new LaunchCountMapper(3, completion);
        action.collector = collector;
        action.failure = failure;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!(this.failure instanceof IOException)) {
                    throw LaunchCountMapper.<RuntimeException>rethrow(this.failure);
                }
                this.label = 1;
                if (this.collector.emit(PreferencesFactory.createEmpty(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Throws the failure as it is (a Kotlin throw), checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
