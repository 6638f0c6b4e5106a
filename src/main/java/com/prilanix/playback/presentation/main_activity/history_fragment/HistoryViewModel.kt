/*
 * Serves history search results for a saved-state query and passes one-off UI events through a
 * channel. The query LiveData becomes a flow; each new query cancels the previous search flow,
 * collection runs on IO, and the results return as LiveData. Events are read through eventFlow,
 * and extension functions in this package send into it.
 */
package com.prilanix.playback.presentation.main_activity.history_fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.prilanix.playback.data.databse.databasemodel.HistoryData
import com.prilanix.playback.data.databse.databasemodel.Task
import playback.data.dao.HistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.notification.PreferencesRepository

class HistoryViewModel(
    state: SavedStateHandle,
    val taskRepository: HistoryDao,
    preferencesManager: PreferencesRepository,
    application: Application
) : AndroidViewModel(application) {

    var selectedCount = 0
    /**
     * Until a value is stored under this key, asFlow emits nothing, so no search runs.
     */
    val searchQuery = state.getLiveData<String>("SearchQuery")
    // Re-runs the history search whenever the query changes
    val historyBase = searchQuery.asFlow().flatMapLatest {
        taskRepository.searchHistory(it)
    }.flowOn(Dispatchers.IO)
    val historyState = historyBase.asLiveData()

    /**
     * Default rendezvous channel: each send suspends until a collector of eventFlow takes the
     * event.
     */
    val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()
    sealed class UiEvent {
        data class NavigateToWebView(val task: Task) : UiEvent()
        data class ShowUndoDeleteTaskMessage(val task: Task) : UiEvent()
        data class ShowUndoDeleteTasksMessage(val list: ArrayList<HistoryData>) : UiEvent()
        data class ShareSelectedFiles(val list: ArrayList<String>) : UiEvent()
        object ItemLongClickEvent : UiEvent()
        object ClearSelectionEvent : UiEvent()
    }
    fun onStateHidden(){
        // Flags are cleared in place on the loaded list, and nothing happens if no results have
        // arrived yet.
        historyState.value?.forEach { it.selected = false }
        selectedCount = 0
        viewModelScope.launch { events.send(UiEvent.ClearSelectionEvent) }
    }
}
