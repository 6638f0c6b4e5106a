package ui.main;

import async.Scope;
import async.TaskSource;

import com.prilanix.playback.presentation.main_activity_2.MainViewModel2;

import continuation.Resumable;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.Lambda2;
import intrinsics.SuspendState;
import results.Empty;
import results.ResultChecks;

/**
 * Starts a load, attaches a completion listener and returns at once without waiting for the load.
 */
@DebugInfo(c = "com.prilanix.playback.presentation.main_activity_2.MainViewModel2$loadSuggestion$1", f = "MainViewModel2.kt", l = {}, m = "invokeSuspend")
public final class LoadSuggestionCoroutine extends SuspendBlock implements Lambda2 {
    public final MainViewModel2 model;

    public LoadSuggestionCoroutine(MainViewModel2 mainViewModel2, Resumable<? super LoadSuggestionCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Resumable) continuation);
        this.model = mainViewModel2;
    }

    @Override
    public final Resumable<Empty> create(Object obj, Resumable<?> continuation) {
        // Each call returns a fresh instance bound to the same model, so separate runs share no
        // state except the model.
        return (Resumable<Empty>) (Resumable) new LoadSuggestionCoroutine(this.model, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a newly created instance directly, with Empty as the incoming result.
        return ((LoadSuggestionCoroutine) (Object) create((Scope) obj, (Resumable) obj2)).invokeSuspend(Empty.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any work starts.
        ResultChecks.throwOnFailure(result);
        // CrashlyticsCallbacks.onComplete later posts the site list to the model. This block
        // itself finishes right away.
        TaskSource.getInstance().load().addOnCompleteListener(new CrashlyticsCallbacks(this.model));
        return Empty.INSTANCE;
    }
}
