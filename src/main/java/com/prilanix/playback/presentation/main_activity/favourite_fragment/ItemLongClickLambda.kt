/*
 * Turns an item long-click into a Dismiss event, sent on the view model's event channel from
 * viewModelScope.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import androidx.lifecycle.viewModelScope
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel.FavoriteEvent
import kotlinx.coroutines.launch

fun FavoriteViewModel.itemLongClick() {
  viewModelScope.launch {
    eventChannel.send(FavoriteEvent.Dismiss)
  }
}
