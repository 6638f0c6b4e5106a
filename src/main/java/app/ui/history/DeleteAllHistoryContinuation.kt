package app.ui.history

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel

/** Clears all history through the view model's DAO. */
class DeleteAllHistoryContinuation(
    private val viewModel: HistoryViewModel
) {
    suspend operator fun invoke() {
        viewModel.taskRepository.deleteAllHistory()
    }
}
