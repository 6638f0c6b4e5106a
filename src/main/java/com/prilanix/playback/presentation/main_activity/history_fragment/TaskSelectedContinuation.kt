/*
 * Asks the UI to open the given task in the web view, suspending until a collector takes the
 * event.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent

suspend fun HistoryViewModel.taskSelected(task: Task) = events.send(UiEvent.NavigateToWebView(task))
