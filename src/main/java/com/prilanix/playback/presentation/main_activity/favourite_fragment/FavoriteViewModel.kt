package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.notification.PreferencesRepository
import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.data.databse.databasemodel.Task
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import playback.data.dao.FavouriteDao

/**
 * State of the favourites screen: the favourites matching the search, the selection made on them
 * and the one-off events the fragment reacts to.
 */
class FavoriteViewModel(
    state: SavedStateHandle,
    val repository: FavouriteDao,
    preferencesManager: PreferencesRepository,
    application: Application
) : AndroidViewModel(application) {

    /** How many favourites are selected; the adapter's mode follows it (0: taps open a favourite). */
    var selectedCount = 0

    /** The search text. It starts empty, so every favourite is listed until something is typed. */
    @JvmField
    val searchQuery: MutableLiveData<String> = state.getLiveData("SearchQuery", "")

    /** The favourites whose name contains the query, important first, then newest first. */
    @JvmField
    val favouritesState: LiveData<List<FavouriteData>> = searchQuery.asFlow().flatMapLatest {
        repository.searchFavourites(it)
    }.asLiveData()

    /** Unbuffered: send suspends until the fragment takes the event. */
    val eventChannel = Channel<FavoriteEvent>()
    val events = eventChannel.receiveAsFlow()

    sealed class FavoriteEvent {
        class ShowUndoDeleteTaskMessage(@JvmField val task: Task) : FavoriteEvent()
        /** The selected favourites were deleted: the message's undo puts each back. */
        class ShowUndoDeleteTasksMessage(val tasks: List<FavouriteData>) : FavoriteEvent()
        /** Some favourites are selected: the selection sheet opens. */
        object Dismiss : FavoriteEvent()
        /** Nothing is selected any more: the selection sheet closes. */
        object Idle : FavoriteEvent()
        class NavigateToWebView(val task: Task) : FavoriteEvent()
        class ShareSelectedFiles(val files: ArrayList<String>) : FavoriteEvent()
    }

    /** A tap on a favourite (nothing selected): it is opened. */
    fun onTaskSelected(task: Task) = taskOnSelected(task)

    /** A tap on a favourite's check box: it is deleted, with an undo message that puts it back. */
    fun onTaskCheckedChanged(task: Task) = taskCheckedChanged(task)

    /**
     * A long press, or a tap while some are selected, gives the task's new selection state. The
     * sheet opens while any is selected and closes when none is left.
     */
    fun onTaskImportantChanged(task: Task, isSelected: Boolean) {
        task.isSelected = isSelected
        selectedCount = favouritesState.value?.count { it.isSelected } ?: 0
        if (selectedCount > 0) {
            itemLongClick()
        } else {
            viewModelScope.launch { eventChannel.send(FavoriteEvent.Idle) }
        }
    }

    /** Unselects every favourite and closes the selection sheet. */
    fun clearSelection() {
        favouritesState.value?.forEach { it.isSelected = false }
        selectedCount = 0
        viewModelScope.launch { eventChannel.send(FavoriteEvent.Idle) }
    }
}
