/*
 * Undo-button handler for a deleted task. On click, it takes the task from the captured
 * ShowUndoDeleteTaskMessage event and launches UndoDeleteTaskCoroutine with that task in the view
 * model's scope.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryFragment;
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    /**
     * Captured when the listener is built and read only when the click happens.
     */
    public final HistoryViewModel.UiEvent event;

    public TaskClickListener(HistoryFragment historyFragment, HistoryViewModel.UiEvent uiEvent) {
        this.fragment = historyFragment;
        this.event = uiEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        HistoryFragment historyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        HistoryViewModel.UiEvent event = this.event;
        // Both the fragment and the event are checked non-null before the view model is touched.
        Intrinsics.checkNotNullParameter(event, "$event");
        HistoryViewModel viewModel = historyFragment.getViewModel();
        // This cast assumes a ShowUndoDeleteTaskMessage. Any other UiEvent throws
        // ClassCastException on click.
        Task task = ((HistoryViewModel.UiEvent.ShowUndoDeleteTaskMessage) event).getTask();
        Intrinsics.checkNotNullParameter(task, "task");
        // Runs in the view model's scope, so the coroutine outlives the clicked view but is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UndoDeleteTaskCoroutine(task, viewModel));
    }
}
