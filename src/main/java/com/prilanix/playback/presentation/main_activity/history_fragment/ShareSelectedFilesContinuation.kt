/*
 * Sends the share event with the given list, then clears the selection. The class wraps that call
 * as a suspend function of a CoroutineScope, which it ignores, so it can serve as a coroutine
 * body.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent
import kotlinx.coroutines.CoroutineScope

suspend fun HistoryViewModel.shareSelectedFiles(list: ArrayList<String>) {
    events.send(UiEvent.ShareSelectedFiles(list))
    onStateHidden()
}

/** Run as a coroutine (HistoryClickListener launches it): shareSelectedFiles(list). */
class ShareSelectedFilesContinuation(
    private val viewModel: HistoryViewModel,
    private val list: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.shareSelectedFiles(list)
}
