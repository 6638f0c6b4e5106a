package app.ui.history

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/** Run as a coroutine (ClearHistoryAction launches it): removes every history entry. */
class ClearHistoryCoroutine(
    private val viewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.taskRepository.deleteAllHistory()
    }
}
