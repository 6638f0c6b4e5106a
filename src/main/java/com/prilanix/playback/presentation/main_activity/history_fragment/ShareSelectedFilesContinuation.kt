package com.prilanix.playback.presentation.main_activity.history_fragment

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent

/**
 * The share event is sent first and suspends until collected; the selection is reset afterwards.
 */
suspend fun HistoryViewModel.shareSelectedFiles(list: ArrayList<String>) {
    events.send(UiEvent.ShareSelectedFiles(list))
    onStateHidden()
}
