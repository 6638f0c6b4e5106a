package app.ui.history

import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Run as a coroutine (the undo action of the history's message launches it): puts the entry back.
 * Only a HistoryData is stored; any other Task is ignored.
 */
class UndoDeleteTaskCoroutine(
    private val task: Task,
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (task as? HistoryData)?.let { viewModel.taskRepository.insertHistory(it) }
    }
}
