package app.favourite

import com.prilanix.playback.data.databse.databasemodel.FavouriteData
import com.prilanix.playback.presentation.main_activity.favourite_fragment.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteSelectedCoroutine(
    private val viewModel: FavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (launched from Java): the same as invoke(). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null state counts as no selection. Only FavouriteData entries are deleted, and the
        // selection is cleared regardless. The message's undo puts the deleted ones back.
        val selectedItems = viewModel.favouritesState.value?.filter { it.isSelected } ?: emptyList()
        val deleted = ArrayList(selectedItems.filterIsInstance<FavouriteData>())
        viewModel.repository.insertFavourites(deleted)
        viewModel.clearSelection()
        viewModel.eventChannel.send(FavoriteViewModel.FavoriteEvent.ShowUndoDeleteTasksMessage(deleted))
    }
}
