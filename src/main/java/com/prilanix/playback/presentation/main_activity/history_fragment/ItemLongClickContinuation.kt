/*
 * Sends the long-click event and suspends until a collector of eventFlow receives it.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import com.prilanix.playback.presentation.main_activity.history_fragment.HistoryViewModel.UiEvent

suspend fun HistoryViewModel.itemLongClick(){
    events.send(UiEvent.ItemLongClickEvent)
}
