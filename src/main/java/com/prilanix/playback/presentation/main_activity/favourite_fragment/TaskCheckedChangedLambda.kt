package com.prilanix.playback.presentation.main_activity.favourite_fragment

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.Task
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel.FavoriteEvent
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import playback.data.dao.FavouriteDao
import playback.data.dao.FavouriteDaoImpl
import playback.data.dao.FavouriteUpdateAdapter

fun FavoriteViewModel.taskCheckedChanged(task: Task) = viewModelScope.launch {
  // Only FavouriteData is persisted; other Task types skip the update but still get the undo
  // message.
  val favTask = (task as? FavouriteData)?.let { FavouriteData(it.name, it.url, !it.important, it.created) }
  favTask?.let { repository.update(it) }
  eventChannel.send(FavoriteEvent.ShowUndoDeleteTaskMessage(task))
}

/**
 * The DAO's update of one favourite (FavouriteDaoImpl builds its FavouriteUpdateAdapter but has no
 * method for it): rewrites name, important and created of the row with this url.
 */
private suspend fun FavouriteDao.update(favouriteData: FavouriteData) {
  val database = (this as FavouriteDaoImpl).database
  CoroutinesRoom.execute(database, true, Callable {
    database.runInTransaction(Callable { FavouriteUpdateAdapter(database).handle(favouriteData) })
  })
}
