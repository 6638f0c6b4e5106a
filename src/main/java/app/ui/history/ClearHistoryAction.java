package app.ui.history;

import C1.k;

import K5.C_2;
import K5.P_2;

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // Unlike the other history actions, this does not launch in the view model's scope.
        k.g(C_2.a(P_2.b), null, null, new ClearHistoryCoroutine(viewModel), 3);
        return Unit.INSTANCE;
    }
}
