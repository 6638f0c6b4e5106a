package com.prilanix.playback.presentation.main_activity.favourite_fragment

import androidx.lifecycle.viewModelScope
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel.FavoriteEvent
import kotlinx.coroutines.launch

fun FavoriteViewModel.taskCheckedChanged(task: Task) = viewModelScope.launch {
  // Only FavouriteData is persisted; other Task types skip the delete but still get the undo
  // message.
  val favTask = task as? FavouriteData
  favTask?.let { repository.deleteFavourite(it) }
  eventChannel.send(FavoriteEvent.ShowUndoDeleteTaskMessage(task))
}
