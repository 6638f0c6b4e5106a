/*
 * Coroutine body for MainViewModel2's suggestion load. It starts a TaskSource load and attaches a
 * CrashlyticsCallbacks bound to the model, whose onComplete publishes loadSites() into
 * mutableTasks. The body never suspends and returns Unit right after registering the listener, so
 * the list update happens later, when the task completes.
 */
package ui.main;

import async.TaskSource;

import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.prilanix.playback.presentation.main_activity_2.MainViewModel2$loadSuggestion$1", f = "MainViewModel2.kt", l = {}, m = "invokeSuspend")
public final class LoadSuggestionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel2 model;

    public LoadSuggestionCoroutine(MainViewModel2 mainViewModel2, Continuation<? super LoadSuggestionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = mainViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same model; the scope argument is not
        // kept.
        return (Continuation) new LoadSuggestionCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a newly created instance directly, with Unit as the incoming result.
        return ((LoadSuggestionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        TaskSource.getInstance().load().addOnCompleteListener(new CrashlyticsCallbacks(this.model));
        return Unit.INSTANCE;
    }
}
