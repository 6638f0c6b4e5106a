package com.prilanix.playback.presentation.main_activity.history_fragment

import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent

/**
 * Only HistoryData is deleted, but every task still triggers the undo message.
 */
suspend fun HistoryViewModel.taskCheckedChanged(task: Task){
    if (task is HistoryData) { taskRepository.updateHistory(task) }
    events.send(UiEvent.ShowUndoDeleteTaskMessage(task))
}
