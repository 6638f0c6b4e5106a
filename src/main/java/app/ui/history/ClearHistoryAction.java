/*
 * Confirm action that clears the history. invoke() gets the fragment's view model and launches
 * ClearHistoryCoroutine on a new IO-dispatched scope, then returns Unit at once.
 */
package app.ui.history;

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action for the confirm dialog. Calling invoke() starts the clear and returns without waiting for it.
 */
public final class ClearHistoryAction extends Lambda implements Function0 {

    public final HistoryFragment fragment;

    public ClearHistoryAction(HistoryFragment historyFragment) {
        super(0);
        this.fragment = historyFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HistoryFragment historyFragment = this.fragment;
        HistoryViewModel viewModel = historyFragment.getViewModel();
        // The scope is built fresh on each call and has its own job, so the clear is tied to no
        // fragment or view model lifecycle and is not cancelled when either goes away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearHistoryCoroutine(viewModel));
        return Unit.INSTANCE;
    }
}
