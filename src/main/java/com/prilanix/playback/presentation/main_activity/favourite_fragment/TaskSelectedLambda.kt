/*
 * Forwards a selected task as a NavigateToWebView event on the event channel, sending from
 * viewModelScope so the caller never suspends.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import androidx.lifecycle.viewModelScope
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel.FavoriteEvent
import kotlinx.coroutines.launch

fun FavoriteViewModel.taskOnSelected(task: Task) {
  viewModelScope.launch {
    eventChannel.send(FavoriteEvent.NavigateToWebView(task))
  }
}
