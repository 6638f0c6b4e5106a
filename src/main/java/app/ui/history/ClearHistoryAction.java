package app.ui.history;

import A5.l_2;

import C1.k;

import K5.C_2;
import K5.P_2;

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;

/**
 * Action for the confirm dialog. Calling c() starts the clear and returns without waiting for it.
 */
public final class ClearHistoryAction extends l_2 implements z5.a_2 {

    public final HistoryFragment fragment;

    public ClearHistoryAction(HistoryFragment historyFragment) {
        super(0);
        this.fragment = historyFragment;
    }

    @Override // z5.a_2
    public final Object c() {
        HistoryFragment historyFragment = this.fragment;
        HistoryViewModel viewModel = historyFragment.getViewModel();
        // Unlike the other history actions, this does not launch in the view model's scope.
        k.g(C_2.a(P_2.b), null, null, new ClearHistoryCoroutine(viewModel), 3);
        return n5.l_2.a;
    }
}
