package app.ui.history

import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel

/** Puts a list of history entries back (each replaces a row with the same url). */
class InsertHistoriesContinuation(
    private val viewModel: HistoryViewModel,
    private val histories: ArrayList<HistoryData>
) {
    suspend operator fun invoke() {
        viewModel.taskRepository.insertHistories(histories)
    }
}
