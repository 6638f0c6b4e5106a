/*
 * Emits the selected item strings as a ShareSelectedFiles event, then clears the selection, both
 * in order inside one viewModelScope coroutine.
 */
package com.prilanix.playback.presentation.main_activity.favourite_fragment

import androidx.lifecycle.viewModelScope
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel.FavoriteEvent
import kotlinx.coroutines.launch

fun FavoriteViewModel.shareSelectedItem(selectedItems: ArrayList<String>) {
  viewModelScope.launch {
    eventChannel.send(FavoriteEvent.ShareSelectedFiles(selectedItems))
    clearSelection()
  }
}
